/*
 * Binds the views of the activity_premium_paywall layout to typed fields so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which looks each child up by resource id and builds the binding through the private
 * constructor. Every field is final and set once, and getRoot returns the same root view that bind
 * received. A required view that is not found makes bind throw a NullPointerException naming that
 * view's resource, so a broken layout fails at binding time rather than later on a field access.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityPremiumPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final AppCompatButton buttonClose;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineVertical;

  /**
   * The only nullable field: bind stores whatever the lookup returns without checking it, so code
   * that uses it must handle null.
   */
  @Nullable
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final AppCompatButton tvContinueAd;

  @NonNull
  public final TextView tvFeatures1;

  @NonNull
  public final TextView tvFeatures2;

  @NonNull
  public final TextView tvFeatures3;

  @NonNull
  public final TextView tvFeatures4;

  @NonNull
  public final TextView tvFreeTry;

  @NonNull
  public final TextView tvOnboarding;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private, so the only way to get an instance is through bind; it just stores views that bind
   * has already found.
   */
  private ActivityPremiumPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubscribe, @NonNull AppCompatButton buttonClose,
      @NonNull Guideline guideline, @NonNull Guideline guidelineVertical,
      @Nullable LinearLayoutCompat layoutContent, @NonNull TextView tvCancelTime,
      @NonNull AppCompatButton tvContinueAd, @NonNull TextView tvFeatures1,
      @NonNull TextView tvFeatures2, @NonNull TextView tvFeatures3, @NonNull TextView tvFeatures4,
      @NonNull TextView tvFreeTry, @NonNull TextView tvOnboarding, @NonNull TextView tvPrivacy,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.buttonClose = buttonClose;
    this.guideline = guideline;
    this.guidelineVertical = guidelineVertical;
    this.layoutContent = layoutContent;
    this.tvCancelTime = tvCancelTime;
    this.tvContinueAd = tvContinueAd;
    this.tvFeatures1 = tvFeatures1;
    this.tvFeatures2 = tvFeatures2;
    this.tvFeatures3 = tvFeatures3;
    this.tvFeatures4 = tvFeatures4;
    this.tvFreeTry = tvFreeTry;
    this.tvOnboarding = tvOnboarding;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the LayoutInflater ignores the
   * root's XML layout parameters, so use the three-argument form when a parent is at hand.
   */
  @NonNull
  public static ActivityPremiumPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is asked for, so the parent only supplies layout
    // parameters and the root is added by hand below; this keeps the returned view the layout's
    // own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_premium_paywall, parent, false);
    // If attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order and the first required one not found ends the search, so
   * only that one is reported even if several are missing.
   */
  @NonNull
  public static ActivityPremiumPaywallBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btn_subscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.button_close;
      AppCompatButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      // No null check here: a missing layout_content is allowed, and its id is overwritten by the
      // next step, so it can never appear in the error.
      id = R.id.layout_content;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_cancel_time;
      TextView tvCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_continue_ad;
      AppCompatButton tvContinueAd = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAd == null) {
        break missingId;
      }

      id = R.id.tv_features1;
      TextView tvFeatures1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures1 == null) {
        break missingId;
      }

      id = R.id.tv_features2;
      TextView tvFeatures2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures2 == null) {
        break missingId;
      }

      id = R.id.tv_features3;
      TextView tvFeatures3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures3 == null) {
        break missingId;
      }

      id = R.id.tv_features4;
      TextView tvFeatures4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures4 == null) {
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

      // The root is cast to ConstraintLayout only after every child is found; a root of another
      // type fails here with a ClassCastException instead of the missing-view error.
      return new ActivityPremiumPaywallBinding((ConstraintLayout) rootView, btnSubscribe,
          buttonClose, guideline, guidelineVertical, layoutContent, tvCancelTime, tvContinueAd,
          tvFeatures1, tvFeatures2, tvFeatures3, tvFeatures4, tvFreeTry, tvOnboarding, tvPrivacy,
          tvTerms);
    }
    // For example, if tv_privacy is absent, id still holds R.id.tv_privacy when the block is left,
    // and getResourceName turns it into the full package:id/tv_privacy name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
