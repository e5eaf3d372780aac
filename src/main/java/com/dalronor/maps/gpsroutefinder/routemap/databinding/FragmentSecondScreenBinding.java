/*
 * Binds a layout holding a text view and a video view under a ConstraintLayout root. inflate
 * creates the tree with the parent available for layout params, adds it to that parent only when
 * attachToParent is true, and fills both fields by searching beneath the root.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class FragmentSecondScreenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final VideoView videoView;

  public FragmentSecondScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.textView = textView;
    this.videoView = videoView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the new root itself, not the parent, which
    // keeps the cast to ConstraintLayout valid.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_second_screen, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentSecondScreenBinding(root, ViewBindings.findChildViewById(root, R.id.textView),
        ViewBindings.findChildViewById(root, R.id.videoView));
  }
}
