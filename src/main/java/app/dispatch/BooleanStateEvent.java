/*
 * Wraps a boolean player-state change, such as isPlaying, as a ListenerSet event for analytics
 * listeners. The constructor stores only the variant, and invoke switches on it.
 */
package app.dispatch;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class BooleanStateEvent implements ListenerSet.Event {
  public final int variant;

  /**
   * In most other event classes in this package the variant comes last, but here it is the first
   * argument, so callers must pass it first.
   */
  public BooleanStateEvent(int variant, AnalyticsListener.EventTime eventTime, boolean isPlaying) {
    super();
    this.variant = variant;
  }

  @Override
  public final void invoke(Object p1) {
    // Variants 0, 1 and 2 and any other value all cast p1 to AnalyticsListener, so a listener of
    // another type throws ClassCastException.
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
