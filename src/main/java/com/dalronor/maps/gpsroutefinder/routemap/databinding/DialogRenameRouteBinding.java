/*
 * Binds a rename dialog layout with cancel and save buttons, a text input and a header under a
 * RelativeLayout root. inflate creates the layout detached and then looks up five IDs in order.
 * The binding is returned only when all five are found; otherwise the first missing ID is reported
 * in a NullPointerException.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class DialogRenameRouteBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText renameInput;

  @NonNull
  public final TextView headerText;

  public DialogRenameRouteBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
      @NonNull Button saveButton, @NonNull EditText renameInput, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.renameInput = renameInput;
    this.headerText = headerText;
  }

  @NonNull
  public static DialogRenameRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the view detached for the caller to place. The root type
    // is checked later, by the cast at construction.
    View rootView = inflater.inflate(R.layout.dialog_rename_route, null, false);
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves this labelled block with id set to the ID that failed. The return
    // inside the block means reaching the code after it always signals a missing view.
    missingId: {
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The result is assigned to an EditText. A view of another type under this ID fails with a
      // ClassCastException at this assignment rather than with the missing-view message.
      id = R.id.etRenameRoute;
      EditText renameInput = ViewBindings.findChildViewById(rootView, id);
      if (renameInput == null) {
        break missingId;
      }

      id = R.id.labelHeaderRename;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The separator is checked for presence only, and no field is kept for it.
      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // The root cast is done here, after every required child has been found.
      return new DialogRenameRouteBinding((RelativeLayout) rootView, cancelButton, saveButton,
          renameInput, headerText);
    }
    // For example, if btnSave is missing, id still equals R.id.btnSave. The message then ends with
    // that ID's full resource name in package:id/btnSave form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The root view, as a generated binding names it. */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
