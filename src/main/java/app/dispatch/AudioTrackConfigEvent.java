/*
 * Delivers an audio track configuration event to analytics listeners through ListenerSet. The
 * constructor keeps only the variant number from its arguments, and invoke branches on that
 * number.
 */
package app.dispatch;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioTrackConfigEvent implements ListenerSet.Event {
  public final int variant;

  public AudioTrackConfigEvent(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig
      , int variant) {
    super();
    this.variant = variant;
  }

  @Override
  public final void invoke(Object p1) {
    // Variant 0 and every other value both cast p1 to AnalyticsListener, so whichever variant is
    // set, a non-null listener of another type throws ClassCastException.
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
