/*
 * Inflates the navigation layout and resolves all of its views once in the private constructor,
 * from the search controls and map buttons to the loading indicator and the place card. Every
 * lookup is a plain findViewById with no check, so an ID removed from the layout leaves that field
 * null and fails only where it is first used.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.dalronor.maps.gpsroutefinder.routemap.R;

/**
 * Views of one inflated navigation screen. Toolbar children are reached through the nested
 * LayoutToolbarBinding.
 */
public final class ActivityNavigationBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final LayoutToolbarBinding toolbar;
  @NonNull public final SearchView searchView;
  @NonNull public final TextView searchOverlay;
  @NonNull public final Button btnSpeakNow;
  @NonNull public final Button btnMapStyle;
  @NonNull public final Button btnTraffic;
  @NonNull public final Button btnZoomIn;
  @NonNull public final Button btnZoomOut;
  @NonNull public final Button btnMyLocation;
  @NonNull public final ProgressBar loadingView;
  @NonNull public final LinearLayout addressLayout;
  @NonNull public final TextView placeNameText;
  @NonNull public final TextView addressText;
  @NonNull public final Button btnNavigate;

  /**
   * Private, so inflate is the only way to get an instance; the root passed in must already
   * contain every child looked up below.
   */
  private ActivityNavigationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = LayoutToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
    searchView = rootView.findViewById(R.id.searchView);
    searchOverlay = rootView.findViewById(R.id.searchOverlay);
    btnSpeakNow = rootView.findViewById(R.id.btnSpeakNow);
    btnMapStyle = rootView.findViewById(R.id.btnMapStyle);
    btnTraffic = rootView.findViewById(R.id.btnTraffic);
    btnZoomIn = rootView.findViewById(R.id.btnZoomIn);
    btnZoomOut = rootView.findViewById(R.id.btnZoomOut);
    btnMyLocation = rootView.findViewById(R.id.btnMyLocation);
    loadingView = rootView.findViewById(R.id.loadingView);
    addressLayout = rootView.findViewById(R.id.addressLayout);
    placeNameText = rootView.findViewById(R.id.placeNameText);
    addressText = rootView.findViewById(R.id.addressText);
    btnNavigate = rootView.findViewById(R.id.btnNavigate);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root's XML layout params are
    // dropped and the caller must attach getRoot itself.
    return new ActivityNavigationBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_navigation, null, false));
  }
}
