/*
 * Acts as a Kotlin no-argument callback whose kind chooses the action. Kinds 0 to 2 each build an
 * ApiClientHelper from a LiveTrafficActivity and its location callback. Any other kind calls a
 * one-argument function with false. Every path returns Unit.
 */
package app.routemap.listeners;

import com.android.gpslocation.utils.ApiClientHelper;
import com.dalronor.maps.gpsroutefinder.routemap.activity.LiveTrafficActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LiveTrafficInvoker implements Function0 {
  public final int kind;
  /**
   * Holds a LiveTrafficActivity for kinds 0 to 2 and a Function1 for any other kind. A mismatch
   * throws ClassCastException in invoke.
   */
  public final Object target;

  public LiveTrafficInvoker(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        LiveTrafficActivity liveTrafficActivity = (LiveTrafficActivity) this.target;
        // locationCallback is read when invoke runs, so a callback assigned after construction is
        // the one passed.
        new ApiClientHelper(liveTrafficActivity, liveTrafficActivity.locationCallback);
        return Unit.INSTANCE;
      case 1:
        LiveTrafficActivity liveTrafficActivity2 = (LiveTrafficActivity) this.target;
        new ApiClientHelper(liveTrafficActivity2, liveTrafficActivity2.locationCallback);
        return Unit.INSTANCE;
      case 2:
        LiveTrafficActivity liveTrafficActivity3 = (LiveTrafficActivity) this.target;
        new ApiClientHelper(liveTrafficActivity3, liveTrafficActivity3.locationCallback);
        return Unit.INSTANCE;
      default:
        ((Function1) this.target).invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
  }
}
