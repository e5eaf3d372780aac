/*
 * Binds the item_main_screen_nativead layout, a CardView root holding a MediaView, a button, an
 * icon image, three text views, a frame and a progress bar. inflate builds the tree from that
 * layout and hands the root to bind. bind resolves each child by id in a fixed order and throws,
 * naming the first one missing. Instances are built only through bind. The root view is held
 * twice: as rootView behind getRoot, and as the public rlRootNativeAd field.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.formats.MediaView;
import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class ItemMainScreenNativeadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final Button btnAdCallToAction;

  @NonNull
  public final ImageView ivAdIcon;

  @NonNull
  public final FrameLayout nativeAdview;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, exposed publicly; it is not looked up by id.
   */
  @NonNull
  public final CardView rlRootNativeAd;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdTitle;

  private ItemMainScreenNativeadBinding(@NonNull CardView rootView, @NonNull MediaView adMedia,
      @NonNull Button btnAdCallToAction, @NonNull ImageView ivAdIcon,
      @NonNull FrameLayout nativeAdview, @NonNull ProgressBar progressBar,
      @NonNull CardView rlRootNativeAd, @NonNull TextView tvAdBody, @NonNull TextView tvAdLabel,
      @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.btnAdCallToAction = btnAdCallToAction;
    this.ivAdIcon = ivAdIcon;
    this.nativeAdview = nativeAdview;
    this.progressBar = progressBar;
    this.rlRootNativeAd = rlRootNativeAd;
    this.tvAdBody = tvAdBody;
    this.tvAdLabel = tvAdLabel;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainScreenNativeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainScreenNativeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is attached afterwards if asked. So
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_main_screen_nativead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainScreenNativeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the id most recently searched, so a break leaves it pointing at the missing view.
    // For example, if adMedia and btnAdCallToAction are found but ivAdIcon is not, id is
    // R.id.ivAdIcon when control reaches the message below.
    missingId: {
      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.btnAdCallToAction;
      Button btnAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCallToAction == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      ImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.nativeAdview;
      FrameLayout nativeAdview = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root itself rather than from a child lookup, so it cannot trigger the
      // missing-id path. This cast throws ClassCastException if the root is not a CardView.
      CardView rlRootNativeAd = (CardView) rootView;

      id = R.id.tvAdBody;
      TextView tvAdBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBody == null) {
        break missingId;
      }

      id = R.id.tvAdLabel;
      TextView tvAdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLabel == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      return new ItemMainScreenNativeadBinding((CardView) rootView, adMedia, btnAdCallToAction,
          ivAdIcon, nativeAdview, progressBar, rlRootNativeAd, tvAdBody, tvAdLabel, tvAdTitle);
    }
    // getResourceName gives the id's full name in package:type/entry form, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
