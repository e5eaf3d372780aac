/*
 * Binds a tutorial page with four image views under a ConstraintLayout root, taken from an already
 * inflated view rather than inflated here. Each image is reachable under two field names, an
 * ordinal one and a pin one, and both names refer to the same object.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class FragmentTutorialFourthBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  /** The four image views are the pins 1 to 4, in order. */
  @NonNull
  public final ImageView pin1;

  @NonNull
  public final ImageView pin2;

  @NonNull
  public final ImageView pin3;

  @NonNull
  public final ImageView pin4;

  /**
   * The four images are expected in order: the first becomes both firstImageView and pin1, and so
   * on through the fourth.
   */
  public FragmentTutorialFourthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull ImageView thirdImageView, @NonNull ImageView fourthImageView) {
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.rootView = rootView;
    // The pin fields hold the same references as the ordinal fields, so a change made through pin2
    // is visible through secondImageView.
    this.pin1 = firstImageView;
    this.pin2 = secondImageView;
    this.pin3 = thirdImageView;
    this.pin4 = fourthImageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialFourthBinding bind(@NonNull View rootView) {
    // The view passed in must be a ConstraintLayout for the cast. The IDs pin1 to pin4 fill the
    // constructor's four image arguments in that order.
    return new FragmentTutorialFourthBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.pin1),
        ViewBindings.findChildViewById(rootView, R.id.pin2),
        ViewBindings.findChildViewById(rootView, R.id.pin3),
        ViewBindings.findChildViewById(rootView, R.id.pin4));
  }
}
