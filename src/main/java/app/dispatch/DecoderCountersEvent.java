/*
 * Carries DecoderCounters to ListenerSet listeners, with the variant choosing the branch. The
 * default branch folds two counter fields into running totals kept on a MediaMetricsListener.
 */
package app.dispatch;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

/** Decoder counters event; the default variant adds the counters to a {@link MediaMetricsListener}. */
public final class DecoderCountersEvent implements ListenerSet.Event {
  public final int variant;

  public final DecoderCounters counters;

  public DecoderCountersEvent(AnalyticsListener.EventTime eventTime, DecoderCounters counters, int variant) {
    super();
    this.variant = variant;
    this.counters = counters;
  }

  @Override
  public final void invoke(Object p1) {
    // Variants 0, 1 and 2 expect an AnalyticsListener, but the default branch needs a
    // MediaMetricsListener and throws ClassCastException for any other type.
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
      // Totals grow across events and are never reset here: with y at 3 and counters.g at 2, y
      // becomes 5, and counters.e is added to z the same way.
      default: {
        MediaMetricsListener eventListener = (MediaMetricsListener) p1;
        int currentCount = eventListener.y;
        DecoderCounters counters = this.counters;
        eventListener.y = currentCount + counters.g;
        eventListener.z += counters.e;
        break;
      }
    }
  }
}
