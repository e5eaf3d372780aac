/*
 * Wraps the fragment_paywall_ui layout, whose root is itself an AdaptyPaywallView from the Adapty
 * UI library, with no bound children. inflate builds it without attaching, attaches on request,
 * and bind checks and casts the root.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.adapty.ui.AdaptyPaywallView;
import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class FragmentPaywallUiBinding implements ViewBinding {
  @NonNull
  private final AdaptyPaywallView rootView;

  private FragmentPaywallUiBinding(@NonNull AdaptyPaywallView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AdaptyPaywallView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_paywall_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallUiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AdaptyPaywallView, so only views from this
    // layout fit.
    return new FragmentPaywallUiBinding((AdaptyPaywallView) rootView);
  }
}
