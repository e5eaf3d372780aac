/*
 * Holds a RecyclerView and a toolbar binding under a ConstraintLayout root. It has no inflate or
 * bind method, so the caller supplies every view.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityPopularPlacesBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * The toolbar is taken as an already built LayoutToolbarBinding, not as a raw view.
   */
  public ActivityPopularPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
