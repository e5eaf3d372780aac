/*
 * Binds a dialog layout whose only kept view is the btnUnderstand button, under a RelativeLayout
 * root. inflate still requires a description text, a header and a separator to be present,
 * checking all four IDs in order, and the first absent one raises an exception naming it.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class DialogStopLimitExceededBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button understandButton;

  public DialogStopLimitExceededBinding(@NonNull RelativeLayout rootView,
      @NonNull Button understandButton) {
    this.rootView = rootView;
    this.understandButton = understandButton;
  }

  @NonNull
  public static DialogStopLimitExceededBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_stop_limit_exceeded, null, false);
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup exits the block with id left at the failing ID. Success returns early, so what
    // follows the block is the failure path.
    missingId: {
      id = R.id.btnUnderstand;
      Button understandButton = ViewBindings.findChildViewById(rootView, id);
      if (understandButton == null) {
        break missingId;
      }

      // The description and header are checked only for presence and are not passed to the
      // constructor.
      id = R.id.etDeleteDescription;
      TextView etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.labelHeaderDelete;
      TextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // Only the root and the button reach the constructor, and the root is cast to RelativeLayout
      // at this point.
      return new DialogStopLimitExceededBinding((RelativeLayout) rootView, understandButton);
    }
    // For example, if labelHeaderDelete is missing, id is R.id.labelHeaderDelete here. The message
    // ends with the package:id/labelHeaderDelete name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The root view, as a generated binding names it. */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
