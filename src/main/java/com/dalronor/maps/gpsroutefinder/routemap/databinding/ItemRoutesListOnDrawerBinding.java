/*
 * Gives typed access to a drawer route list row: a ConstraintLayout root holding two ImageViews
 * and a TextView. Either inflate overload inflates item_routes_list_on_drawer and hands the tree
 * to bind. bind finds the three children once and throws instead of returning if one is missing.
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
public final class ItemRoutesListOnDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOverFlowMenu;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private ItemRoutesListOnDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivOverFlowMenu, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivOverFlowMenu = ivOverFlowMenu;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutesListOnDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutesListOnDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params. Because
    // of the manual addView, attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.item_routes_list_on_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutesListOnDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // If both ivIcon and tvName are missing, the exception names ivIcon, because the block is left
    // at the first null.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivOverFlowMenu;
      ImageView ivOverFlowMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivOverFlowMenu == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemRoutesListOnDrawerBinding((ConstraintLayout) rootView, ivIcon, ivOverFlowMenu,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
