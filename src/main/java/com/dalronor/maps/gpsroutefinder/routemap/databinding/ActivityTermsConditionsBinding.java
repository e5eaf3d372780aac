/*
 * Exposes a button and a text view from a layout whose root is a RelativeLayout. With no inflate
 * or bind method here, callers pass the views in directly.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ActivityTermsConditionsBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  public ActivityTermsConditionsBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull TextView textView) {
    this.button = button;
    this.textView = textView;
  }
}
