/*
 * Inflates the my-location layout with no parent and keeps the root, the bound toolbar and the
 * address text view, all found once in the constructor. The lookups are plain findViewById calls
 * with no check, so a missing ID leaves its field null in spite of the NonNull mark.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalronor.maps.gpsroutefinder.routemap.R;

/**
 * Views of one inflated my-location screen. Toolbar children are reached through the nested
 * LayoutToolbarBinding.
 */
public final class ActivityMyLocationBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final LayoutToolbarBinding toolbar;
  @NonNull public final TextView tvAddress;

  private ActivityMyLocationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = LayoutToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
    tvAddress = rootView.findViewById(R.id.tvAddress);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityMyLocationBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_my_location, null, false));
  }
}
