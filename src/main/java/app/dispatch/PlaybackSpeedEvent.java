/*
 * Analytics event for a playback speed change: the constructor keeps none of its arguments, and
 * invoke casts each listener to AnalyticsListener.
 */
package app.dispatch;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlaybackSpeedEvent implements ListenerSet.Event {
  public PlaybackSpeedEvent(AnalyticsListener.EventTime eventTime, float playbackSpeed) {
    super();
  }

  @Override
  public final void invoke(Object p1) {
    AnalyticsListener eventListener = (AnalyticsListener) p1;
  }
}
