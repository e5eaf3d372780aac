/*
 * Gives typed access to the views of the drawer_home layout. inflate adds the layout's views
 * straight into the given parent and then binds that parent, so the binding's root is the caller's
 * container rather than a newly created view. bind walks the expected children in a fixed order.
 * The first one that is absent stops the walk and raises a NullPointerException naming its
 * resource id, so a binding is built only when all eleven children are found.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class DrawerHomeBinding implements ViewBinding {
  /**
   * Holds the view handed to bind; when the binding comes from inflate, this is the parent
   * container itself, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeDrawer;

  @NonNull
  public final RelativeLayout navigationLayout;

  @NonNull
  public final RelativeLayout rlProLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvJourney;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRateUs;

  /**
   * Private, so bind is the only way to build an instance, which keeps every field non-null.
   */
  private DrawerHomeBinding(@NonNull View rootView, @NonNull ImageView closeDrawer,
      @NonNull RelativeLayout navigationLayout, @NonNull RelativeLayout rlProLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvJourney, @NonNull TextView tvPremium,
      @NonNull TextView tvTitle, @NonNull TextView txtAppVersion, @NonNull TextView txtLanguage,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtRateUs) {
    this.rootView = rootView;
    this.closeDrawer = closeDrawer;
    this.navigationLayout = navigationLayout;
    this.rlProLayout = rlProLayout;
    this.tvDescription = tvDescription;
    this.tvJourney = tvJourney;
    this.tvPremium = tvPremium;
    this.tvTitle = tvTitle;
    this.txtAppVersion = txtAppVersion;
    this.txtLanguage = txtLanguage;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRateUs = txtRateUs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added into it and the parent itself
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the drawer's views become
    // children of parent and bind then searches inside it.
    inflater.inflate(R.layout.drawer_home, parent);
    return bind(parent);
  }

  @NonNull
  public static DrawerHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child can be named in the exception.
    int id;
    // Labelled block: a break skips the return and goes to the error path, with id still holding
    // the child that was not found. Example: if both tv_journey and txtRateUs are absent, the walk
    // stops at tv_journey, so only that id is reported.
    missingId: {
      id = R.id.closeDrawer;
      ImageView closeDrawer = ViewBindings.findChildViewById(rootView, id);
      if (closeDrawer == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      RelativeLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.rl_pro_layout;
      RelativeLayout rlProLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_journey;
      TextView tvJourney = ViewBindings.findChildViewById(rootView, id);
      if (tvJourney == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtAppVersion;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtRateUs;
      TextView txtRateUs = ViewBindings.findChildViewById(rootView, id);
      if (txtRateUs == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new DrawerHomeBinding(rootView, closeDrawer, navigationLayout, rlProLayout,
          tvDescription, tvJourney, tvPremium, tvTitle, txtAppVersion, txtLanguage,
          txtPrivacyPolicy, txtRateUs);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
