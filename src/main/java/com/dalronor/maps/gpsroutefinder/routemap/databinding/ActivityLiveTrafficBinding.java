/*
 * Inflates the live traffic layout and, in the private constructor, looks up the toolbar, search
 * view, placeholder text and the speak, zoom and location buttons once with findViewById. No
 * lookup is checked, so an ID absent from the layout leaves its field null despite the NonNull
 * mark, and the error only appears where that field is first used.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.dalronor.maps.gpsroutefinder.routemap.R;

/**
 * Views of one inflated live traffic screen. Toolbar children are reached through the nested
 * LayoutToolbarBinding.
 */
public final class ActivityLiveTrafficBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final LayoutToolbarBinding toolbar;
  @NonNull public final SearchView searchView;
  @NonNull public final TextView searchPlaceholder;
  @NonNull public final Button btnSpeakNow;
  @NonNull public final Button btnZoomIn;
  @NonNull public final Button btnZoomOut;
  @NonNull public final Button btnMyLocation;

  private ActivityLiveTrafficBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = LayoutToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
    searchView = rootView.findViewById(R.id.searchView);
    searchPlaceholder = rootView.findViewById(R.id.searchPlaceholder);
    btnSpeakNow = rootView.findViewById(R.id.btnSpeakNow);
    btnZoomIn = rootView.findViewById(R.id.btnZoomIn);
    btnZoomOut = rootView.findViewById(R.id.btnZoomOut);
    btnMyLocation = rootView.findViewById(R.id.btnMyLocation);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so the caller attaches getRoot itself, and it must be a
    // LinearLayout or the cast throws.
    return new ActivityLiveTrafficBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_live_traffic, null, false));
  }
}
