/*
 * Binds the views of the activity_subscription_new layout to typed public fields, letting callers
 * reach each one without repeating id lookups. The inflate overloads build the view tree and pass
 * its root to bind, which finds every child by resource id in declaration order and hands them to
 * the private constructor. The root view does double duty: it is both the private rootView
 * returned by getRoot and the public popupholder field. Every looked-up view is required, so bind
 * either returns a fully filled binding or throws a NullPointerException naming the first view it
 * could not find.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class ActivitySubscriptionNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpgradeNow;

  @NonNull
  public final ConstraintLayout clMY;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView labelMonthlyPrice;

  @NonNull
  public final TextView labelYearlyDiscount;

  /**
   * Holds the root view itself rather than a child found by id, so it is the same object getRoot
   * returns; changes made through either affect one view.
   */
  @NonNull
  public final ConstraintLayout popupholder;

  @NonNull
  public final RelativeLayout rlMonthy;

  @NonNull
  public final RelativeLayout rlSixMonths;

  @NonNull
  public final RelativeLayout rlYearly;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvBottomDescription;

  @NonNull
  public final TextView tvBottomTermsOfServices;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeading1;

  @NonNull
  public final TextView tvHeading2;

  @NonNull
  public final TextView tvInnerMonthlyHeader;

  @NonNull
  public final TextView tvLabelPremium;

  @NonNull
  public final TextView tvMonthlyHeader;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvSMDiscount;

  @NonNull
  public final TextView tvSMDiscountLabel;

  @NonNull
  public final TextView tvSMInnerHeader;

  @NonNull
  public final TextView tvSMPrice;

  @NonNull
  public final TextView tvSixMonthsHeader;

  @NonNull
  public final TextView tvYearlyDiscount;

  @NonNull
  public final TextView tvYearlyDiscountLabel;

  @NonNull
  public final TextView tvYearlyHeader;

  @NonNull
  public final TextView tvYearlyInnerHeader;

  @NonNull
  public final TextView tvYearlyPrice;

  /**
   * Private, so instances come only from bind, which has already found each child it passes; the
   * constructor only stores them.
   */
  private ActivitySubscriptionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpgradeNow, @NonNull ConstraintLayout clMY, @NonNull ImageView closeImg,
      @NonNull ImageView ivHeader, @NonNull TextView labelMonthlyPrice,
      @NonNull TextView labelYearlyDiscount, @NonNull ConstraintLayout popupholder,
      @NonNull RelativeLayout rlMonthy, @NonNull RelativeLayout rlSixMonths,
      @NonNull RelativeLayout rlYearly, @NonNull TextView textView5,
      @NonNull TextView tvBottomDescription, @NonNull TextView tvBottomTermsOfServices,
      @NonNull TextView tvDescription, @NonNull TextView tvHeading1, @NonNull TextView tvHeading2,
      @NonNull TextView tvInnerMonthlyHeader, @NonNull TextView tvLabelPremium,
      @NonNull TextView tvMonthlyHeader, @NonNull TextView tvMonthlyPrice,
      @NonNull TextView tvSMDiscount, @NonNull TextView tvSMDiscountLabel,
      @NonNull TextView tvSMInnerHeader, @NonNull TextView tvSMPrice,
      @NonNull TextView tvSixMonthsHeader, @NonNull TextView tvYearlyDiscount,
      @NonNull TextView tvYearlyDiscountLabel, @NonNull TextView tvYearlyHeader,
      @NonNull TextView tvYearlyInnerHeader, @NonNull TextView tvYearlyPrice) {
    this.rootView = rootView;
    this.btnUpgradeNow = btnUpgradeNow;
    this.clMY = clMY;
    this.closeImg = closeImg;
    this.ivHeader = ivHeader;
    this.labelMonthlyPrice = labelMonthlyPrice;
    this.labelYearlyDiscount = labelYearlyDiscount;
    this.popupholder = popupholder;
    this.rlMonthy = rlMonthy;
    this.rlSixMonths = rlSixMonths;
    this.rlYearly = rlYearly;
    this.textView5 = textView5;
    this.tvBottomDescription = tvBottomDescription;
    this.tvBottomTermsOfServices = tvBottomTermsOfServices;
    this.tvDescription = tvDescription;
    this.tvHeading1 = tvHeading1;
    this.tvHeading2 = tvHeading2;
    this.tvInnerMonthlyHeader = tvInnerMonthlyHeader;
    this.tvLabelPremium = tvLabelPremium;
    this.tvMonthlyHeader = tvMonthlyHeader;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvSMDiscount = tvSMDiscount;
    this.tvSMDiscountLabel = tvSMDiscountLabel;
    this.tvSMInnerHeader = tvSMInnerHeader;
    this.tvSMPrice = tvSMPrice;
    this.tvSixMonthsHeader = tvSixMonthsHeader;
    this.tvYearlyDiscount = tvYearlyDiscount;
    this.tvYearlyDiscountLabel = tvYearlyDiscountLabel;
    this.tvYearlyHeader = tvYearlyHeader;
    this.tvYearlyInnerHeader = tvYearlyInnerHeader;
    this.tvYearlyPrice = tvYearlyPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the LayoutInflater drops the root's XML layout parameters; pass a
   * parent to the other overload to keep them.
   */
  @NonNull
  public static ActivitySubscriptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: letting inflate attach would make it return the parent instead
    // of the layout root, which bind must receive, so attaching is done below instead.
    View root = inflater.inflate(R.layout.activity_subscription_new, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs every lookup under the given root, stopping at the first child it cannot find; with
   * several views missing, only the earliest in this order is named.
   */
  @NonNull
  public static ActivitySubscriptionNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the view that
      // failed; a lookup added without this step would be reported under the previous id.
      id = R.id.btnUpgradeNow;
      Button btnUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeNow == null) {
        break missingId;
      }

      // Found by lookup like the other children and required, unlike popupholder, which is taken
      // from the root without a lookup.
      id = R.id.clMY;
      ConstraintLayout clMY = ViewBindings.findChildViewById(rootView, id);
      if (clMY == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.labelMonthlyPrice;
      TextView labelMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.labelYearlyDiscount;
      TextView labelYearlyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelYearlyDiscount == null) {
        break missingId;
      }

      // No lookup and no null check: the root is simply cast, and because this happens after only
      // the first six lookups, a root that is not a ConstraintLayout fails here with a
      // ClassCastException before the remaining children are checked.
      ConstraintLayout popupholder = (ConstraintLayout) rootView;

      id = R.id.rlMonthy;
      RelativeLayout rlMonthy = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthy == null) {
        break missingId;
      }

      id = R.id.rlSixMonths;
      RelativeLayout rlSixMonths = ViewBindings.findChildViewById(rootView, id);
      if (rlSixMonths == null) {
        break missingId;
      }

      id = R.id.rlYearly;
      RelativeLayout rlYearly = ViewBindings.findChildViewById(rootView, id);
      if (rlYearly == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvBottomDescription;
      TextView tvBottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDescription == null) {
        break missingId;
      }

      id = R.id.tvBottomTermsOfServices;
      TextView tvBottomTermsOfServices = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTermsOfServices == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeading1;
      TextView tvHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading1 == null) {
        break missingId;
      }

      id = R.id.tvHeading2;
      TextView tvHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading2 == null) {
        break missingId;
      }

      id = R.id.tvInnerMonthlyHeader;
      TextView tvInnerMonthlyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerMonthlyHeader == null) {
        break missingId;
      }

      id = R.id.tvLabelPremium;
      TextView tvLabelPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPremium == null) {
        break missingId;
      }

      id = R.id.tvMonthlyHeader;
      TextView tvMonthlyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyHeader == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvSMDiscount;
      TextView tvSMDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSMDiscount == null) {
        break missingId;
      }

      id = R.id.tvSMDiscountLabel;
      TextView tvSMDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSMDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvSMInnerHeader;
      TextView tvSMInnerHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSMInnerHeader == null) {
        break missingId;
      }

      id = R.id.tvSMPrice;
      TextView tvSMPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSMPrice == null) {
        break missingId;
      }

      id = R.id.tvSixMonthsHeader;
      TextView tvSixMonthsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSixMonthsHeader == null) {
        break missingId;
      }

      id = R.id.tvYearlyDiscount;
      TextView tvYearlyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyDiscount == null) {
        break missingId;
      }

      id = R.id.tvYearlyDiscountLabel;
      TextView tvYearlyDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvYearlyHeader;
      TextView tvYearlyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyHeader == null) {
        break missingId;
      }

      id = R.id.tvYearlyInnerHeader;
      TextView tvYearlyInnerHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyInnerHeader == null) {
        break missingId;
      }

      id = R.id.tvYearlyPrice;
      TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      // The root is cast again and passed as rootView alongside popupholder, which is the same
      // object, so both the private root and the public field refer to one view.
      return new ActivitySubscriptionNewBinding((ConstraintLayout) rootView, btnUpgradeNow, clMY,
          closeImg, ivHeader, labelMonthlyPrice, labelYearlyDiscount, popupholder, rlMonthy,
          rlSixMonths, rlYearly, textView5, tvBottomDescription, tvBottomTermsOfServices,
          tvDescription, tvHeading1, tvHeading2, tvInnerMonthlyHeader, tvLabelPremium,
          tvMonthlyHeader, tvMonthlyPrice, tvSMDiscount, tvSMDiscountLabel, tvSMInnerHeader,
          tvSMPrice, tvSixMonthsHeader, tvYearlyDiscount, tvYearlyDiscountLabel, tvYearlyHeader,
          tvYearlyInnerHeader, tvYearlyPrice);
    }
    // For example, if tvSMPrice is the first view missing, id still holds R.id.tvSMPrice after the
    // break, getResourceName gives its package:id/tvSMPrice name, and the exception message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
