/*
 * Binds a layout that has a RecyclerView and a toolbar under a ConstraintLayout root. inflate
 * creates the tree without a parent, finds both children by ID, and wraps the toolbar in its own
 * binding so its inner views are reachable too.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class ActivityMainBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is detached and the caller decides where to place
    // it. The cast to ConstraintLayout must match the layout's root element.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_main, null, false);
    // The toolbar lookup result goes straight into LayoutToolbarBinding.bind, so the nested
    // binding is built from whatever view has the toolbar ID under this root.
    return new ActivityMainBinding(root, ViewBindings.findChildViewById(root, R.id.recyclerView),
        LayoutToolbarBinding.bind(ViewBindings.findChildViewById(root, R.id.toolbar)));
  }
}
