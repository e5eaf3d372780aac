/*
 * Holds one load error and delivers it two ways. Accept forwards it to a MediaSourceEventListener
 * together with the window index and period id of the EventDispatcher passed as owner. Invoke
 * records part of the load data on a MediaMetricsListener. The four load fields are fixed at
 * construction, while the dispatcher fields are read each time accept runs.
 */
package app.dispatch;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

/** Load error event for media source listeners and analytics listeners. */
public final class LoadErrorEvent implements ListenerSet.Event, Consumer {
  public final Object owner;

  public final LoadEventInfo loadEventInfo;

  public final MediaLoadData mediaLoadData;

  public final IOException error;

  public final boolean wasCanceled;

  public LoadErrorEvent(Object owner, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData
      , IOException error, boolean wasCanceled) {
    super();
    this.owner = owner;
    this.loadEventInfo = loadEventInfo;
    this.mediaLoadData = mediaLoadData;
    this.error = error;
    this.wasCanceled = wasCanceled;
  }

  @Override
  public final void accept(Object p1) {
    // Accept requires owner to be a MediaSourceEventListener.EventDispatcher and p1 a
    // MediaSourceEventListener; any other type throws ClassCastException.
    MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) owner;
    // Window index and period id are read from the dispatcher when accept runs rather than stored
    // in this event.
    int windowIndex = dispatcher.windowIndex;
    MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
    LoadEventInfo loadEventInfo = this.loadEventInfo;
    MediaLoadData mediaLoadData = this.mediaLoadData;
    IOException error = this.error;
    boolean wasCanceled = this.wasCanceled;
    MediaSourceEventListener eventListener = (MediaSourceEventListener) p1;
    eventListener.onLoadError(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error,
        wasCanceled);
  }

  @Override
  public final void invoke(Object p1) {
    // Invoke never reads owner, so it runs whatever owner holds. Each call overwrites w with
    // mediaLoadData.a instead of accumulating.
    MediaMetricsListener eventListener = (MediaMetricsListener) p1;
    eventListener.w = mediaLoadData.a;
  }
}
