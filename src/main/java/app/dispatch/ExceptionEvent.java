/*
 * Dispatches an exception event to analytics listeners through ListenerSet. Only the variant
 * number survives construction, and it decides which branch invoke takes.
 */
package app.dispatch;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ExceptionEvent implements ListenerSet.Event {
  public final int variant;

  public ExceptionEvent(AnalyticsListener.EventTime eventTime, Exception exception
      , int variant) {
    super();
    this.variant = variant;
  }

  @Override
  public final void invoke(Object p1) {
    // All four branches (0, 1, 2 and any other value) cast p1 to AnalyticsListener, so null passes
    // but a listener of any other type throws ClassCastException.
    switch (variant) {
      case 0: {
        AnalyticsListener eventListener = (AnalyticsListener) p1;
        break;
      }
      case 1: {
        AnalyticsListener eventListener = (AnalyticsListener) p1;
        break;
      }
      case 2: {
        AnalyticsListener eventListener = (AnalyticsListener) p1;
        break;
      }
      default: {
        AnalyticsListener eventListener = (AnalyticsListener) p1;
      }
    }
  }
}
