/*
 * Binds a tutorial layout made of a ViewPager2, the app's own ProgressIndicator view, a button and
 * a guideline inside a ConstraintLayout. inflate creates the layout without a parent and fills
 * each field by an ID lookup beneath the root, then returns the binding.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalronor.maps.gpsroutefinder.routemap.R;

import com.dalronor.maps.gpsroutefinder.routemap.view.ProgressIndicator;

public final class ActivityTutorialBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressIndicator progressIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Unlike the other constructors in this package, this one takes the root as the fourth argument,
   * after the progress indicator. Call sites must keep this order.
   */
  public ActivityTutorialBinding(@NonNull Button button, @NonNull Guideline guideline,
      @NonNull ProgressIndicator progressIndicator, @NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.button = button;
    this.guideline = guideline;
    this.progressIndicator = progressIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, and the cast requires its root element to be a
    // ConstraintLayout.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_tutorial, null, false);
    // The arguments follow the constructor's order, with root placed fourth. Each lookup result
    // goes straight to the constructor.
    return new ActivityTutorialBinding(ViewBindings.findChildViewById(root, R.id.button),
        ViewBindings.findChildViewById(root, R.id.guideline),
        ViewBindings.findChildViewById(root, R.id.progressIndicator), root,
        ViewBindings.findChildViewById(root, R.id.viewPager));
  }
}
