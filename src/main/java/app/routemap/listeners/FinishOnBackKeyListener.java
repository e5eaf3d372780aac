/*
 * Finishes the given MainActivity when the dialog it listens to receives the back key. Other keys
 * are left to the dialog's normal handling.
 */
package app.routemap.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity;

public final class FinishOnBackKeyListener implements DialogInterface.OnKeyListener {
  public final MainActivity activity;

  public FinishOnBackKeyListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
    // Returning false passes other keys on for default handling. Returning true marks back as
    // consumed, so the dialog's own back handling does not run.
    if (keyCode != KeyEvent.KEYCODE_BACK) {
      return false;
    }
    this.activity.finish();
    return true;
  }
}
