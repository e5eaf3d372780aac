/*
 * Binds the activity_premium_new layout the same way. inflate creates the tree and passes its root
 * to bind, which requires twenty-three descendants by ID, in the order of the constructor's
 * parameters, before handing them to the private constructor. The fields cover buttons,
 * guidelines, two selectable image views, text views, a nested ConstraintLayout, an ExoPlayer
 * PlayerView and a plain View, all held final beside the ConstraintLayout root. Any missing ID
 * aborts with an exception that names it, so callers either get every view or no binding at all.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class ActivityPremiumNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Typed AppCompatTextView here, unlike the AppCompatButton of the same name in
   * ActivityPremiumBinding, so code shared between the two screens cannot treat both fields as one
   * type.
   */
  @NonNull
  public final AppCompatTextView btnSubscribe;

  @NonNull
  public final AppCompatButton buttonClose;

  /**
   * A ConstraintLayout nested inside the root, separate from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  /**
   * Both selection images are required; bind fails if either select_weekly or select_yearly is
   * absent.
   */
  @NonNull
  public final ImageView selectWeekly;

  @NonNull
  public final ImageView selectYearly;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final AppCompatTextView tvContinueAd;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  /**
   * Player view from the ExoPlayer UI library; the binding only holds it and attaches no player.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Declared as plain View, so a view of any class with ID view2 satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, whose checks make every argument non-null.
   */
  private ActivityPremiumNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatTextView btnSubscribe,
      @NonNull AppCompatButton buttonClose, @NonNull ConstraintLayout constraint,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guidelineVertical,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull ImageView selectWeekly,
      @NonNull ImageView selectYearly, @NonNull TextView tvCancelTime,
      @NonNull AppCompatTextView tvContinueAd, @NonNull TextView tvDes,
      @NonNull TextView tvDiscount, @NonNull TextView tvPrivacy, @NonNull TextView tvRestore,
      @NonNull TextView tvTerms, @NonNull TextView tvTitle, @NonNull PlayerView videoView,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSubscribe = btnSubscribe;
    this.buttonClose = buttonClose;
    this.constraint = constraint;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guidelineVertical = guidelineVertical;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.selectWeekly = selectWeekly;
    this.selectYearly = selectYearly;
    this.tvCancelTime = tvCancelTime;
    this.tvContinueAd = tvContinueAd;
    this.tvDes = tvDes;
    this.tvDiscount = tvDiscount;
    this.tvPrivacy = tvPrivacy;
    this.tvRestore = tvRestore;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root, not the parent. bind
    // needs that root to find the children and to cast it.
    View root = inflater.inflate(R.layout.activity_premium_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned before each lookup, so after a break it names the view that was missing.
    // Example: a layout lacking both guideline3 and tvTitle reports only guideline3, since it
    // comes seventh in the sequence and tvTitle twenty-first.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      // The lookup's result is cast to the declared type on assignment. An existing btn_subscribe
      // of a class other than AppCompatTextView therefore throws ClassCastException.
      AppCompatTextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.button_close;
      AppCompatButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.select_weekly;
      ImageView selectWeekly = ViewBindings.findChildViewById(rootView, id);
      if (selectWeekly == null) {
        break missingId;
      }

      id = R.id.select_yearly;
      ImageView selectYearly = ViewBindings.findChildViewById(rootView, id);
      if (selectYearly == null) {
        break missingId;
      }

      id = R.id.tv_cancel_time;
      TextView tvCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_continue_ad;
      AppCompatTextView tvContinueAd = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAd == null) {
        break missingId;
      }

      // R.id.tvDes, tvTitle and videoView use camelCase while the other IDs here use underscores;
      // the field names come out the same for both styles.
      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The cast requires the layout root to
      // be a ConstraintLayout, or a ClassCastException follows.
      return new ActivityPremiumNewBinding((ConstraintLayout) rootView, btnContinue, btnSubscribe,
          buttonClose, constraint, guideline1, guideline2, guideline3, guideline4, guidelineVertical,
          linear1, linear2, selectWeekly, selectYearly, tvCancelTime, tvContinueAd, tvDes,
          tvDiscount, tvPrivacy, tvRestore, tvTerms, tvTitle, videoView, view2);
    }
    // Converts the failing numeric ID into its package:type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a mismatch between layout and binding at bind time, rather than leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
