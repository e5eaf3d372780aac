/*
 * Holds an audio track configuration and a dispatcher so that run() later passes the configuration
 * to one of two calls on the dispatcher's b field, chosen by kind.
 */
package app.media.events;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioConfigRunnable implements Runnable {
  public final int kind;
  public final AudioRendererEventListener.EventDispatcher eventDispatcher;
  public final AudioSink.AudioTrackConfig config;

  public AudioConfigRunnable(
      AudioRendererEventListener.EventDispatcher eventDispatcher,
      AudioSink.AudioTrackConfig audioTrackConfig,
      int kind) {
    this.kind = kind;
    this.eventDispatcher = eventDispatcher;
    this.config = audioTrackConfig;
  }

  @Override
  public void run() {
    // Kind 0 calls g with the configuration. Every other value, not only 1, falls to the default
    // and calls d.
    switch (this.kind) {
      case 0:
        // getClass() throws NullPointerException on a null dispatcher, so nothing is passed on in
        // that case.
        eventDispatcher.getClass();
        int i = Util.a;
        eventDispatcher.b.g(config);
        break;
      default:
        eventDispatcher.getClass();
        int i2 = Util.a;
        eventDispatcher.b.d(config);
        break;
    }
  }
}
