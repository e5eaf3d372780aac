/*
 * Holds a list item's CardView root with its container, image and text. With no inflate or bind
 * method here, every view is passed in by the caller.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemPopularPlacesBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * The arguments go root first, then container, image and text.
   */
  public ItemPopularPlacesBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.textView = textView;
  }
}
