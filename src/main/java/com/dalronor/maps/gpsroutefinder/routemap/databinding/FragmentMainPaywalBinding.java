/*
 * Wraps the fragment_main_paywal layout, whose ConstraintLayout root has no bound children, so the
 * binding exposes only the root. inflate builds it without attaching and attaches on request, and
 * bind just checks and casts the root.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class FragmentMainPaywalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMainPaywalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPaywalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPaywalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main_paywal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPaywalBinding bind(@NonNull View rootView) {
    // With no children to look up, this check and the cast are the only validation; a root that is
    // not a ConstraintLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMainPaywalBinding((ConstraintLayout) rootView);
  }
}
