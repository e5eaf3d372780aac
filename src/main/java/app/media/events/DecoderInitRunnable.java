/*
 * Reports a decoder name and two long values, in that order, to either an audio or a video event
 * dispatcher when run. Kind decides both the cast and the call.
 */
package app.media.events;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderInitRunnable implements Runnable {
  public final int kind;
  /**
   * Typed as Object because it holds either dispatcher type. Kind must match it, or the cast in
   * run() throws ClassCastException.
   */
  public final Object dispatcher;
  public final String decoderName;
  public final long initTimeMs;
  public final long initDurationMs;

  public DecoderInitRunnable(
      Object dispatcher, String decoderName, long initTimeMs, long initDurationMs, int kind) {
    this.kind = kind;
    this.dispatcher = dispatcher;
    this.decoderName = decoderName;
    this.initTimeMs = initTimeMs;
    this.initDurationMs = initDurationMs;
  }

  @Override
  public void run() {
    // Kind 0 treats the target as an audio dispatcher and calls f. Any other value treats it as a
    // video dispatcher and calls c.
    switch (this.kind) {
      case 0:
        ((AudioRendererEventListener.EventDispatcher) this.dispatcher)
            .b.f(this.decoderName, this.initTimeMs, this.initDurationMs);
        break;
      default:
        ((VideoRendererEventListener.EventDispatcher) this.dispatcher)
            .b.c(this.decoderName, this.initTimeMs, this.initDurationMs);
        break;
    }
  }
}
