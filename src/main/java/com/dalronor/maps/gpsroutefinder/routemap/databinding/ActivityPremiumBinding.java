/*
 * Binds the activity_premium layout. inflate creates the tree, bind looks up thirteen required
 * descendants by ID, and the private constructor stores them with the ConstraintLayout root in
 * final public fields. Callers then use fields such as btnSubscribe, progressLoader and the text
 * views directly instead of calling findViewById. Each ID is checked in a fixed order, and the
 * first one absent stops binding with an exception naming it, so a successful binding never holds
 * a null view.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubscribe;

  /**
   * The three guidelines are bound like any other view and must exist in the layout, or bind
   * fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TextView tvContinueAd;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvFreeTry;

  @NonNull
  public final TextView tvOnboarding;

  @NonNull
  public final TextView tvPremiumAccess;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private, so every instance comes from bind after each argument has been checked non-null.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubscribe, @NonNull Guideline guideline,
      @NonNull Guideline guideline5, @NonNull Guideline guidelineVertical,
      @NonNull LinearLayoutCompat layoutContent, @NonNull ProgressBar progressLoader,
      @NonNull TextView tvContinueAd, @NonNull TextView tvFeatures, @NonNull TextView tvFreeTry,
      @NonNull TextView tvOnboarding, @NonNull TextView tvPremiumAccess, @NonNull TextView tvPrivacy,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.guideline = guideline;
    this.guideline5 = guideline5;
    this.guidelineVertical = guidelineVertical;
    this.layoutContent = layoutContent;
    this.progressLoader = progressLoader;
    this.tvContinueAd = tvContinueAd;
    this.tvFeatures = tvFeatures;
    this.tvFreeTry = tvFreeTry;
    this.tvOnboarding = tvOnboarding;
    this.tvPremiumAccess = tvPremiumAccess;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and its root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when a parent is given, so bind always receives the layout's
    // own root rather than the parent. The optional add follows.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step writes id before its lookup, so when a break leaves the block, id still holds the
    // ID that failed. Example: if btn_subscribe and tv_terms are both absent, only btn_subscribe
    // is reported, because it is checked first.
    missingId: {
      id = R.id.btn_subscribe;
      // The generic lookup is cast to the declared type on assignment. A view with this ID but
      // another class therefore throws ClassCastException instead of breaking out.
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.tv_continue_ad;
      TextView tvContinueAd = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAd == null) {
        break missingId;
      }

      id = R.id.tv_features;
      TextView tvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = R.id.tv_free_try;
      TextView tvFreeTry = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTry == null) {
        break missingId;
      }

      id = R.id.tv_onboarding;
      TextView tvOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboarding == null) {
        break missingId;
      }

      id = R.id.tv_premium_access;
      TextView tvPremiumAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumAccess == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, btnSubscribe, guideline,
          guideline5, guidelineVertical, layoutContent, progressLoader, tvContinueAd, tvFeatures,
          tvFreeTry, tvOnboarding, tvPremiumAccess, tvPrivacy, tvTerms);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
