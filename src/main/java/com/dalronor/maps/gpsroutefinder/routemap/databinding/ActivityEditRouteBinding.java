/*
 * Inflates the route editor's layout and holds the root and six required child views. inflate
 * looks the views up by ID one after another and builds the binding only when every lookup
 * succeeds. The first ID not found ends the search, and a NullPointerException reports it by its
 * resource name.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

/**
 * Views of activity_edit_route: the route editor's stop list, its empty state and its buttons.
 */
public final class ActivityEditRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddStop;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button clearStopsButton;

  @NonNull
  public final LinearLayout emptyStopsLayout;

  @NonNull
  public final RecyclerView rvStops;

  @NonNull
  public final LinearLayout stopsLayout;

  private ActivityEditRouteBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddStop,
      @NonNull ImageView btnBack, @NonNull Button clearStopsButton,
      @NonNull LinearLayout emptyStopsLayout, @NonNull RecyclerView rvStops,
      @NonNull LinearLayout stopsLayout) {
    this.rootView = rootView;
    this.btnAddStop = btnAddStop;
    this.btnBack = btnBack;
    this.clearStopsButton = clearStopsButton;
    this.emptyStopsLayout = emptyStopsLayout;
    this.rvStops = rvStops;
    this.stopsLayout = stopsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached, so the root's XML layout params are
    // not applied and the caller must attach getRoot itself.
    View rootView = inflater.inflate(R.layout.activity_edit_route, null, false);
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID that was
    // not found, so only a full run of lookups reaches the return.
    missingId: {
      id = R.id.btnAddStop;
      Button btnAddStop = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStop == null) {
        break missingId;
      }
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.clearStopsButton;
      Button clearStopsButton = ViewBindings.findChildViewById(rootView, id);
      if (clearStopsButton == null) {
        break missingId;
      }
      id = R.id.emptyStopsLayout;
      LinearLayout emptyStopsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStopsLayout == null) {
        break missingId;
      }
      id = R.id.rvStops;
      RecyclerView rvStops = ViewBindings.findChildViewById(rootView, id);
      if (rvStops == null) {
        break missingId;
      }
      id = R.id.stopsLayout;
      LinearLayout stopsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopsLayout == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditRouteBinding((LinearLayout) rootView, btnAddStop, btnBack,
          clearStopsButton, emptyStopsLayout, rvStops, stopsLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
