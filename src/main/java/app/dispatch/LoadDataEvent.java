/*
 * Analytics event for a load with its LoadEventInfo and MediaLoadData. The constructor stores just
 * the variant, which invoke uses to choose between branch 0 and the default.
 */
package app.dispatch;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadDataEvent implements ListenerSet.Event {
  public final int variant;

  public LoadDataEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData
      , int variant) {
    super();
    this.variant = variant;
  }

  @Override
  public final void invoke(Object p1) {
    // Both branches cast p1 to AnalyticsListener, throwing ClassCastException for any other
    // non-null type.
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
