/*
 * Carries decoder counters and a dispatcher so that run() hands the counters to one of two calls
 * on the dispatcher's b field, chosen by kind.
 */
package app.media.events;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioCountersRunnable implements Runnable {
  public final int kind;
  public final AudioRendererEventListener.EventDispatcher eventDispatcher;
  public final DecoderCounters counters;

  public AudioCountersRunnable(
      AudioRendererEventListener.EventDispatcher eventDispatcher,
      DecoderCounters decoderCounters,
      int kind) {
    this.kind = kind;
    this.eventDispatcher = eventDispatcher;
    this.counters = decoderCounters;
  }

  @Override
  public void run() {
    // Kind 0 calls w. Any other value calls i.
    switch (this.kind) {
      case 0:
        eventDispatcher.getClass();
        // The empty block takes and releases the counters' monitor before they are handed on, so
        // writes made by another thread under that lock are visible here.
        synchronized (counters) {}
        int i = Util.a;
        eventDispatcher.b.w(counters);
        break;
      default:
        eventDispatcher.getClass();
        int i2 = Util.a;
        eventDispatcher.b.i(counters);
        break;
    }
  }
}
