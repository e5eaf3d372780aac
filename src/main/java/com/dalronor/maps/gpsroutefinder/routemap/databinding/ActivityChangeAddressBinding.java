/*
 * Holds the views of a screen with two text inputs and a toolbar under a ConstraintLayout root.
 * There is no inflate or bind method here, so a caller looks up each view and passes all four to
 * the constructor.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityChangeAddressBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  public ActivityChangeAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText firstEditText, @NonNull EditText secondEditText,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.toolbar = toolbar;
  }
}
