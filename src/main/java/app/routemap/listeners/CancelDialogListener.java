/*
 * Cancels the dialog on any button click, whichever button it was, and does nothing else.
 */
package app.routemap.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.cancel();
  }
}
