/*
 * Binds a list screen with an add button, a loading progress bar and a RecyclerView under a
 * ConstraintLayout root. inflate builds the layout against the given parent without attaching it
 * and finds each child by ID.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class FragmentRouteListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddNewRoute;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentRouteListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddNewRoute,
      @NonNull ProgressBar loadingView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddNewRoute = btnAddNewRoute;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // The parent only supplies layout params here. The view is never added to it, so the caller
    // must attach it or return it.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_route_list, parent, false);
    // These lookups use View.findViewById, which also tests the root's own ID, rather than
    // ViewBindings.findChildViewById as the other inflaters in this package do.
    return new FragmentRouteListBinding(root, root.findViewById(R.id.btnAddNewRoute),
        root.findViewById(R.id.loadingView), root.findViewById(R.id.recyclerView));
  }
}
