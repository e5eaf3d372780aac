/*
 * Holds only the FrameLayout root of a list item, supplied by the caller.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class ItemPopularPlacesAdBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemPopularPlacesAdBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }
}
