/*
 * Binds the notification_app layout to typed fields: two images, two RelativeLayout groups and
 * four text views under a LinearLayout root. inflate builds the view tree and passes its root to
 * bind. bind looks up each child by id in a fixed order and constructs the binding only when all
 * eight are found. Otherwise it throws a NullPointerException naming the first id that was
 * missing.
 */
package com.belrivio.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivio.firebase.R;

public final class NotificationAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout llTitleDesc;

  @NonNull
  public final RelativeLayout rlAppDetail;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvLongDesc;

  @NonNull
  public final TextView tvShortDesc;

  @NonNull
  public final TextView tvTitle;

  private NotificationAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFeature,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout llTitleDesc,
      @NonNull RelativeLayout rlAppDetail, @NonNull TextView tvAd, @NonNull TextView tvLongDesc,
      @NonNull TextView tvShortDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFeature = ivFeature;
    this.ivIcon = ivIcon;
    this.llTitleDesc = llTitleDesc;
    this.rlAppDetail = rlAppDetail;
    this.tvAd = tvAd;
    this.tvLongDesc = tvLongDesc;
    this.tvShortDesc = tvShortDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here, so the inflater returns the layout's own root rather
    // than parent, which is what bind needs. parent still supplies layout parameters when present.
    View root = inflater.inflate(R.layout.notification_app, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAppBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return and falling through to
    // the error path. Since ids are checked from iv_feature to tv_title, a layout lacking both
    // tv_ad and tv_title reports tv_ad.
    missingId: {
      id = R.id.iv_feature;
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_title_desc;
      RelativeLayout llTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (llTitleDesc == null) {
        break missingId;
      }

      id = R.id.rl_app_detail;
      RelativeLayout rlAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlAppDetail == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_long_desc;
      TextView tvLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDesc == null) {
        break missingId;
      }

      id = R.id.tv_short_desc;
      TextView tvShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new NotificationAppBinding((LinearLayout) rootView, ivFeature, ivIcon, llTitleDesc,
          rlAppDetail, tvAd, tvLongDesc, tvShortDesc, tvTitle);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
