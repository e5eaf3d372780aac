/*
 * Maps the edit screen's stop row onto final fields: a ConstraintLayout with an ImageView, three
 * TextViews and a plain View. inflate reads item_stop_on_edit_screen and optionally adds it to a
 * parent, then bind locates all five children in a fixed order. A missing child ends binding with
 * a NullPointerException naming its id, so the layout and this class must keep the same ids.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ItemStopOnEditScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final TextView tvPlaceAddress;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, since bind looks it up without a narrower type.
   */
  @NonNull
  public final View viewSeperator;

  private ItemStopOnEditScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStop, @NonNull TextView tvPlaceAddress, @NonNull TextView tvPlaceName,
      @NonNull TextView tvTime, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.ivStop = ivStop;
    this.tvPlaceAddress = tvPlaceAddress;
    this.tvPlaceName = tvPlaceName;
    this.tvTime = tvTime;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStopOnEditScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopOnEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the item, so the returned view is the item root and not the
    // parent. addView below does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.item_stop_on_edit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopOnEditScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // With tvPlaceName present but tvTime absent, id holds R.id.tvTime at the break and the final
    // lookup for viewSeperator is skipped.
    missingId: {
      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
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

      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      return new ItemStopOnEditScreenBinding((ConstraintLayout) rootView, ivStop, tvPlaceAddress,
          tvPlaceName, tvTime, viewSeperator);
    }
    // Converts the failing int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
