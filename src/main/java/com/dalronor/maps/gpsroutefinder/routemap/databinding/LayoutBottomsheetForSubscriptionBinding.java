package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Bottom-sheet views with a ConstraintLayout root, one button and one text view, all set once at
 * construction.
 */
public final class LayoutBottomsheetForSubscriptionBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  public LayoutBottomsheetForSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
  }
}
