/*
 * Acts as a Kotlin no-argument callback that, for every kind, creates an ApiClientHelper from the
 * SatelliteViewActivity and its location callback and returns Unit.
 */
package app.routemap.listeners;

import com.android.gpslocation.utils.ApiClientHelper;
import com.dalronor.maps.gpsroutefinder.routemap.activity.SatelliteViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SatelliteApiInvoker implements Function0<Unit> {
  public final int kind;
  public final SatelliteViewActivity activity;

  public SatelliteApiInvoker(SatelliteViewActivity satelliteViewActivity, int kind) {
    this.kind = kind;
    this.activity = satelliteViewActivity;
  }

  @Override
  public final Unit invoke() {
    switch (this.kind) {
      case 0:
        // locationCallback is read when invoke runs, so a callback assigned after construction is
        // the one passed.
        new ApiClientHelper(activity, activity.locationCallback);
        return Unit.INSTANCE;
      case 1:
        new ApiClientHelper(activity, activity.locationCallback);
        return Unit.INSTANCE;
      default:
        new ApiClientHelper(activity, activity.locationCallback);
        return Unit.INSTANCE;
    }
  }
}
