/*
 * Binds the item_notification layout, a RelativeLayout root holding top and bottom
 * RelativeLayouts, an actions RelativeLayout, a vertical LinearLayout, two buttons, an image view
 * and three text views. inflate builds the tree from the layout and passes the root to bind. bind
 * resolves ten children by id in field order and throws, naming the first one missing. The root is
 * kept twice: as the private rootView behind getRoot, and as the public root field.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final Button btnAllStops;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView btnStop;

  @NonNull
  public final LinearLayout llVerticalViews;

  @NonNull
  public final RelativeLayout rlActions;

  /**
   * Same object as rootView; it is cast from the root, not found by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvPlaceAddress;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvStopNumber;

  private ItemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull Button btnAllStops, @NonNull Button btnDone,
      @NonNull ImageView btnStop, @NonNull LinearLayout llVerticalViews,
      @NonNull RelativeLayout rlActions, @NonNull RelativeLayout root,
      @NonNull RelativeLayout topView, @NonNull TextView tvPlaceAddress,
      @NonNull TextView tvPlaceName, @NonNull TextView tvStopNumber) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnAllStops = btnAllStops;
    this.btnDone = btnDone;
    this.btnStop = btnStop;
    this.llVerticalViews = llVerticalViews;
    this.rlActions = rlActions;
    this.root = root;
    this.topView = topView;
    this.tvPlaceAddress = tvPlaceAddress;
    this.tvPlaceName = tvPlaceName;
    this.tvStopNumber = tvStopNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated view, distinct from the root field. The parent only
    // provides layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break leaves it on the failed one. For example, if
    // bottomView through rlActions are found but topView is not, id is R.id.topView and the
    // exception names it.
    missingId: {
      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnAllStops;
      Button btnAllStops = ViewBindings.findChildViewById(rootView, id);
      if (btnAllStops == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnStop;
      ImageView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.llVerticalViews;
      LinearLayout llVerticalViews = ViewBindings.findChildViewById(rootView, id);
      if (llVerticalViews == null) {
        break missingId;
      }

      id = R.id.rlActions;
      RelativeLayout rlActions = ViewBindings.findChildViewById(rootView, id);
      if (rlActions == null) {
        break missingId;
      }

      // Cast from the root, so it cannot send control to the missing-id path. It throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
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

      id = R.id.tvStopNumber;
      TextView tvStopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStopNumber == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as root, so getRoot() and the root
      // field return the same view.
      return new ItemNotificationBinding((RelativeLayout) rootView, bottomView, btnAllStops, btnDone,
          btnStop, llVerticalViews, rlActions, root, topView, tvPlaceAddress, tvPlaceName,
          tvStopNumber);
    }
    // Reached only by a break. getResourceName returns the id's full name in package:id/entry
    // form, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
