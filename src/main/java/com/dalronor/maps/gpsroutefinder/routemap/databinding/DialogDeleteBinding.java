/*
 * Binds a dialog layout with cancel and delete buttons, a header text and a description text under
 * a RelativeLayout root. inflate creates the layout without a parent, then checks five child IDs
 * in a fixed order, and the first absent one stops it with an exception naming that ID. getRoot
 * returns the root for placing the dialog content.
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

public final class DialogDeleteBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headerText;

  public DialogDeleteBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
      @NonNull Button deleteButton, @NonNull TextView descriptionText,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is kept as a plain View until every lookup has passed, and only then is it cast.
    View rootView = inflater.inflate(R.layout.dialog_delete, null, false);
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this labelled block with id still holding the failed ID. Success
    // returns from inside, so the lines after the block run only when a view is missing.
    missingId: {
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The etDeleteDescription ID is read as a TextView, so any TextView subclass under that ID
      // satisfies the check.
      id = R.id.etDeleteDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.labelHeaderDelete;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The separator must exist for inflate to succeed, though the binding keeps no reference to
      // it.
      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all five lookups succeed.
      return new DialogDeleteBinding((RelativeLayout) rootView, cancelButton, deleteButton,
          descriptionText, headerText);
    }
    // For example, with btnDelete absent, id equals R.id.btnDelete when the block ends.
    // getResourceName gives the name in package:id/btnDelete form, which is appended to the fixed
    // prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The root view, as a generated binding names it. */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
