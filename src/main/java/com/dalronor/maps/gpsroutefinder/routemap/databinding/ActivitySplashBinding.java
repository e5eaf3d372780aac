/*
 * Holds the single image view of a splash layout, filled by a caller who passes the root and the
 * image to the constructor.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivitySplashBinding {
  @NonNull
  public final ImageView imageView;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
    this.imageView = imageView;
  }
}
