/*
 * On any dialog button click, cancels the dialog and then finishes the MainActivity given at
 * construction.
 */
package app.routemap.listeners;

import android.content.DialogInterface;

import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;

  public FinishDialogListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.cancel();
    this.activity.finish();
  }
}
