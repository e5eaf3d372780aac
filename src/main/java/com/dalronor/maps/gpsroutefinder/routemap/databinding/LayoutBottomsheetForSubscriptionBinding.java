/*
 * Binds a bottom sheet layout with one button and one text view under a ConstraintLayout root.
 * bind works on a view that has already been inflated and looks up both children by ID.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalronor.maps.gpsroutefinder.routemap.R;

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

  @NonNull
  public static LayoutBottomsheetForSubscriptionBinding bind(@NonNull View rootView) {
    // The given view must be a ConstraintLayout for the cast. findViewById searches the view
    // itself and its descendants for the button and textView IDs.
    return new LayoutBottomsheetForSubscriptionBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.button), rootView.findViewById(R.id.textView));
  }
}
