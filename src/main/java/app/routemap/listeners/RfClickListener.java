/*
 * Handles clicks for an RFMainActivity. Kind 0 starts GPS activation through the activity's
 * gpsLauncher. Any other kind dismisses the dialog and requests location permissions.
 */
package app.routemap.listeners;

import android.view.View;

import callbacks.PermissionDeniedCallback;

import com.android.gpslocation.utils.PermissionUtils;
import com.android.gpslocation.utils.PermissionUtilsKt;
import com.example.myapplication.utils.ActivateGps;
import com.dalronor.maps.gpsroutefinder.routemap.activity.RFMainActivity;
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog;

import java.util.Arrays;

public final class RfClickListener implements View.OnClickListener {
  public final int kind;
  public final RFMainActivity activity;

  public RfClickListener(RFMainActivity rfMainActivity, int kind) {
    this.kind = kind;
    this.activity = rfMainActivity;
  }

  @Override
  public void onClick(View view) {
    switch (this.kind) {
      case 0:
        new ActivateGps(activity.gpsLauncher, activity, true);
        break;
      default:
        CustomDialog.Companion.getInstance(activity);
        CustomDialog.dismissDialog();
        // The dialog is dismissed before the request starts. Arrays.copyOf with length 2 passes
        // the first two location permissions, padding with null if the array is shorter.
        PermissionUtilsKt.requestPermissions(activity, activity, new ActivityCallback(activity, 6), new PermissionDeniedCallback(9), Arrays.copyOf(PermissionUtils.locationPermissions, 2));
        break;
    }
  }
}
