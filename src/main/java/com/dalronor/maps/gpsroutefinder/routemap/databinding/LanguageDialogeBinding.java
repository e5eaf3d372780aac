/*
 * Binds the language dialog layout, a RelativeLayout root holding a RecyclerView and a title
 * TextView, to final fields. inflate loads language_dialoge and passes it to bind. bind looks up
 * appLangList and then offers_title, and throws a NullPointerException naming the first one
 * missing.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class LanguageDialogeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only stores this reference and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView appLangList;

  @NonNull
  public final TextView offersTitle;

  private LanguageDialogeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView appLangList, @NonNull TextView offersTitle) {
    this.rootView = rootView;
    this.appLangList = appLangList;
    this.offersTitle = offersTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the inflater does not attach. addView does that when
    // attachToParent is true, and it fails if parent is null.
    View root = inflater.inflate(R.layout.language_dialoge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageDialogeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // If appLangList is found but offers_title is not, id is R.id.offers_title when the block is
    // left, and the message names that id.
    missingId: {
      id = R.id.appLangList;
      RecyclerView appLangList = ViewBindings.findChildViewById(rootView, id);
      if (appLangList == null) {
        break missingId;
      }

      id = R.id.offers_title;
      TextView offersTitle = ViewBindings.findChildViewById(rootView, id);
      if (offersTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new LanguageDialogeBinding((RelativeLayout) rootView, appLangList, offersTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
