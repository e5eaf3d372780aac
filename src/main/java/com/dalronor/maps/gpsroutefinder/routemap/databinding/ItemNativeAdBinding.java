/*
 * Binds the item_native_ad layout, a CardView holding a call-to-action button, a CircleImageView
 * icon, a MediaView, a frame, a bottom relative layout and two text views. inflate builds the tree
 * from that layout and passes the root to bind. bind resolves all seven children by id in a fixed
 * order and only then builds the binding, so a returned binding never has a null field. A missing
 * child stops the sequence and throws a NullPointerException whose message names it.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.formats.MediaView;
import com.dalronor.maps.gpsroutefinder.routemap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNativeAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final CircleImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final FrameLayout adUnifiedAd;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvAdPrice;

  @NonNull
  public final TextView tvAdTitle;

  private ItemNativeAdBinding(@NonNull CardView rootView, @NonNull Button adCallToAction,
      @NonNull CircleImageView adIcon, @NonNull MediaView adMedia,
      @NonNull FrameLayout adUnifiedAd, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvAdPrice, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adUnifiedAd = adUnifiedAd;
    this.rlBottom = rlBottom;
    this.tvAdPrice = tvAdPrice;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred, so the parent only provides layout params during inflation.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so breaking out leaves id on the view that failed. For
    // example, if the layout lacks rl_bottom, the first four lookups succeed and the message names
    // rl_bottom.
    missingId: {
      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.adIcon;
      // The view under this id must be a CircleImageView. The generic lookup casts on assignment
      // and throws ClassCastException if the view has another type.
      CircleImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_unified_ad;
      FrameLayout adUnifiedAd = ViewBindings.findChildViewById(rootView, id);
      if (adUnifiedAd == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tvAdPrice;
      TextView tvAdPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdPrice == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView and throws ClassCastException otherwise.
      return new ItemNativeAdBinding((CardView) rootView, adCallToAction, adIcon, adMedia, adUnifiedAd,
          rlBottom, tvAdPrice, tvAdTitle);
    }
    // Reached only through a break; the resource name is the full package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
