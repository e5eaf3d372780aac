/*
 * Binds the route finder action item to typed final fields. Its root is a CardView holding two
 * ConstraintLayouts, an ImageView and two AutoResizeTextViews. The inflate overloads build the
 * view tree from item_route_finder_action and pass it to bind, and bind can also wrap a tree
 * inflated elsewhere. The first absent child aborts the whole binding with an exception.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;
import com.dalronor.maps.gpsroutefinder.routemap.utility.AutoResizeTextView;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ItemRouteFinderActionBinding implements ViewBinding {
  /**
   * Returned by getRoot as CardView, so callers can use card-specific methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final AutoResizeTextView textView;

  @NonNull
  public final AutoResizeTextView textView1;

  private ItemRouteFinderActionBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView imageView,
      @NonNull ConstraintLayout relativeLayout, @NonNull AutoResizeTextView textView,
      @NonNull AutoResizeTextView textView1) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteFinderActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteFinderActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for parent
    // without attaching it. addView then attaches it when asked, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_route_finder_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteFinderActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // If clBottom and imageView are found but relativeLayout is not, id equals R.id.relativeLayout
    // at the break and both text views are never looked up. The constructor runs only when all
    // five were found.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      AutoResizeTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      AutoResizeTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new ItemRouteFinderActionBinding((CardView) rootView, clBottom, imageView,
          relativeLayout, textView, textView1);
    }
    // The int id becomes a readable resource name, such as one ending in id/textView1 when only
    // the last lookup fails, before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
