/*
 * Acts as a Kotlin no-argument callback that builds an ApiClientHelper from the NavigationActivity
 * and its location callback and returns Unit. Every kind, including unknown values, does the same.
 */
package app.routemap.listeners;

import com.android.gpslocation.utils.ApiClientHelper;
import com.dalronor.maps.gpsroutefinder.routemap.activity.NavigationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationApiInvoker implements Function0 {
  public final int kind;
  /**
   * Passed as the helper's first argument and also the source of locationCallback. The callback is
   * read when invoke runs, not at construction.
   */
  public final NavigationActivity activity;

  public NavigationApiInvoker(NavigationActivity navigationActivity, int kind) {
    this.kind = kind;
    this.activity = navigationActivity;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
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
