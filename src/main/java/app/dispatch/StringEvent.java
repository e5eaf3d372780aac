/*
 * Analytics event built from an event time and a string, keeping only the variant, which selects
 * branch 0 or the default in invoke.
 */
package app.dispatch;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class StringEvent implements ListenerSet.Event {
  public final int variant;

  public StringEvent(AnalyticsListener.EventTime eventTime, String tag, int variant) {
    super();
    this.variant = variant;
  }

  @Override
  public final void invoke(Object p1) {
    // Both branches cast p1 to AnalyticsListener, so a listener of another type throws
    // ClassCastException.
    switch (variant) {
      case 0: {
        AnalyticsListener eventListener = (AnalyticsListener) p1;
        break;
      }
      default: {
        AnalyticsListener eventListener = (AnalyticsListener) p1;
      }
    }
  }
}
