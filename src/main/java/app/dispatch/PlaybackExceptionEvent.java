/*
 * Carries a player error to ListenerSet listeners. Variant 0 needs a MediaMetricsListener, and
 * every other variant casts to AnalyticsListener.
 */
package app.dispatch;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

/** Player error event; variant 0 stores the error on a {@link MediaMetricsListener}. */
public final class PlaybackExceptionEvent implements ListenerSet.Event {
  public final int variant;

  public final PlaybackException error;

  /**
   * The ExoPlaybackException is kept in a PlaybackException field, the type variant 0 assigns
   * onward.
   */
  public PlaybackExceptionEvent(AnalyticsListener.EventTime eventTime, ExoPlaybackException error, int variant) {
    super();
    this.variant = variant;
    this.error = error;
  }

  @Override
  public final void invoke(Object p1) {
    switch (variant) {
      // Assigns rather than accumulates, so a later error replaces the one already held in o.
      case 0: {
        ((MediaMetricsListener) p1).o = error;
        break;
      }
      default: {
        AnalyticsListener eventListener = (AnalyticsListener) p1;
      }
    }
  }
}
