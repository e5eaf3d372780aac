/*
 * Analytics event built from an int, a boolean and an event time, of which only the variant is
 * kept. Invoke picks one of three branches by that variant.
 */
package app.dispatch;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class IntPairEvent implements ListenerSet.Event {
  public final int variant;

  public IntPairEvent(int value, int variant, AnalyticsListener.EventTime eventTime, boolean flag) {
    super();
    this.variant = variant;
  }

  @Override
  public final void invoke(Object p1) {
    // Variants 0 and 1 and every other value each cast p1 to AnalyticsListener, so other types
    // throw ClassCastException.
    switch (variant) {
      case 0: {
        AnalyticsListener eventListener = (AnalyticsListener) p1;
        break;
      }
      case 1: {
        AnalyticsListener eventListener = (AnalyticsListener) p1;
        break;
      }
      default: {
        AnalyticsListener eventListener = (AnalyticsListener) p1;
      }
    }
  }
}
