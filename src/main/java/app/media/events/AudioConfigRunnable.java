package app.media.events;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Passes one track config to one of two listener calls, picked by kind 0 or anything else.
 */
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
    switch (this.kind) {
      case 0:
        AudioSink.AudioTrackConfig audioTrackConfig = this.config;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        // Only the dispatcher is null-checked; a null config is passed on unchecked.
        eventDispatcher.getClass();
        int i = Util.a;
        eventDispatcher.b.g(audioTrackConfig);
        break;
      default:
        AudioSink.AudioTrackConfig audioTrackConfig2 = this.config;
        AudioRendererEventListener.EventDispatcher eventDispatcher2 = this.eventDispatcher;
        eventDispatcher2.getClass();
        int i2 = Util.a;
        eventDispatcher2.b.d(audioTrackConfig2);
        break;
    }
  }
}
