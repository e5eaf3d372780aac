/*
 * Binds the map screen stop row: a ConstraintLayout root containing two Buttons, an ImageButton, a
 * TimelineView and three TextViews, each exposed as a final field. Both inflate overloads inflate
 * item_stop_on_map_screen, attach it to a parent on request and delegate to bind. bind performs
 * seven lookups in the order the fields are declared and stops at the first one that returns null,
 * throwing a NullPointerException that names that id. Only when all seven succeed is the private
 * constructor called.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;
import com.dalronor.maps.gpsroutefinder.routemap.utility.TimelineView;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ItemStopOnMapScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDoneDirection;

  @NonNull
  public final ImageButton btnPopUpMenu;

  @NonNull
  public final Button btnStartDirection;

  /**
   * If the view with id timeLineView is not a TimelineView, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TimelineView timeLineView;

  @NonNull
  public final TextView tvPlaceAddress;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller and passes views it has just checked for null.
   */
  private ItemStopOnMapScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDoneDirection, @NonNull ImageButton btnPopUpMenu,
      @NonNull Button btnStartDirection, @NonNull TimelineView timeLineView,
      @NonNull TextView tvPlaceAddress, @NonNull TextView tvPlaceName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDoneDirection = btnDoneDirection;
    this.btnPopUpMenu = btnPopUpMenu;
    this.btnStartDirection = btnStartDirection;
    this.timeLineView = timeLineView;
    this.tvPlaceAddress = tvPlaceAddress;
    this.tvPlaceName = tvPlaceName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStopOnMapScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopOnMapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater, so parent only
    // shapes the layout params. When attachToParent is true, addView attaches it, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_stop_on_map_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopOnMapScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // For example, if btnDoneDirection and btnPopUpMenu exist but btnStartDirection does not, id
    // is R.id.btnStartDirection at the break and the remaining four lookups are skipped.
    missingId: {
      id = R.id.btnDoneDirection;
      Button btnDoneDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneDirection == null) {
        break missingId;
      }

      id = R.id.btnPopUpMenu;
      ImageButton btnPopUpMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnPopUpMenu == null) {
        break missingId;
      }

      id = R.id.btnStartDirection;
      Button btnStartDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDirection == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TimelineView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.tvPlaceAddress;
      TextView tvPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceAddress == null) {
        break missingId;
      }

      id = R.id.tvPlaceName;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new ItemStopOnMapScreenBinding((ConstraintLayout) rootView, btnDoneDirection,
          btnPopUpMenu, btnStartDirection, timeLineView, tvPlaceAddress, tvPlaceName, tvTime);
    }
    // The message ends with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
