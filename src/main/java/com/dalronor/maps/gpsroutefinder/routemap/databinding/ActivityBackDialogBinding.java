/*
 * Binds the activity_back_dialog layout. inflate builds the view tree and hands its root to bind,
 * which finds four required children by ID and passes them with the root to the private
 * constructor. The resulting object keeps final references to a banner container, two text views
 * and a rating bar, so callers reach them without their own lookups. A missing child makes bind
 * throw instead of returning a partial binding.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class ActivityBackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fbBanner;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final TextView rateUsTitleTxt;

  @NonNull
  public final RatingBar ratingBar;

  private ActivityBackDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fbBanner,
      @NonNull TextView rateUs, @NonNull TextView rateUsTitleTxt, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.fbBanner = fbBanner;
    this.rateUs = rateUs;
    this.rateUsTitleTxt = rateUsTitleTxt;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout params. Attaching is done by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.fb_banner;
      LinearLayout fbBanner = ViewBindings.findChildViewById(rootView, id);
      if (fbBanner == null) {
        break missingId;
      }

      id = R.id.rate_us;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.rate_us_title_txt;
      TextView rateUsTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (rateUsTitleTxt == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityBackDialogBinding((LinearLayout) rootView, fbBanner, rateUs,
          rateUsTitleTxt, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
