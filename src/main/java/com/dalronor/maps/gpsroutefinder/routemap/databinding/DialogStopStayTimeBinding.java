/*
 * Binds a dialog layout with a time input and two buttons under a LinearLayout root. inflate
 * creates it detached, then checks five IDs in order, including a header and a separator that are
 * not kept in fields. The first ID not found stops construction with a NullPointerException that
 * names it.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class DialogStopStayTimeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSetTime;

  @NonNull
  public final EditText etTime;

  public DialogStopStayTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSetTime, @NonNull EditText etTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSetTime = btnSetTime;
    this.etTime = etTime;
  }

  @NonNull
  public static DialogStopStayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_stop_stay_time, null, false);
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every null lookup leaves this labelled block with id set to that lookup's ID. A full pass
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSetTime;
      Button btnSetTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTime == null) {
        break missingId;
      }

      // The etTime lookup is assigned to an EditText, so a view of another type there raises a
      // ClassCastException here instead of the missing-view message.
      id = R.id.etTime;
      EditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      // The header and the separator below must both be present for the binding to be built,
      // though neither becomes a field.
      id = R.id.labelHeader;
      TextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which runs only after all lookups succeed.
      return new DialogStopStayTimeBinding((LinearLayout) rootView, btnCancel, btnSetTime,
          etTime);
    }
    // For example, with etTime absent, id equals R.id.etTime and the message ends with its
    // package:id/etTime resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The root view, as a generated binding names it. */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
