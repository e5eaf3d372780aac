/*
 * Wraps a layout holding a RecyclerView and a toolbar so callers reach each view through a field
 * instead of repeated lookups. inflate builds the view tree once and fills every field, and the
 * toolbar gets its own nested binding.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class ActivityLanguageBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  public ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater returns the tree unattached and builds no layout params for
    // the root. The cast holds only while the layout's top element is a ConstraintLayout.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_language, null, false);
    // The toolbar child is handed to LayoutToolbarBinding.bind, which builds the nested binding
    // from that subtree. Both lookups search beneath the root by ID.
    return new ActivityLanguageBinding(root, ViewBindings.findChildViewById(root, R.id.recyclerView),
        LayoutToolbarBinding.bind(ViewBindings.findChildViewById(root, R.id.toolbar)));
  }
}
