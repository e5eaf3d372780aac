package app.media.events;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * Delivers one audio error to the dispatcher's listener; kind 0 and every other kind reach
 * different listener methods with the same exception.
 */
public final class AudioErrorRunnable implements Runnable {
  public final int kind;
  public final AudioRendererEventListener.EventDispatcher eventDispatcher;
  public final Exception exception;

  public AudioErrorRunnable(
      AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exception, int kind) {
    this.kind = kind;
    this.eventDispatcher = eventDispatcher;
    this.exception = exception;
  }

  @Override
  public void run() {
    switch (this.kind) {
      case 0:
        Exception exception = this.exception;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        // getClass() throws NullPointerException here when the dispatcher is null, before the
        // listener is touched.
        eventDispatcher.getClass();
        int i = Util.a;
        eventDispatcher.b.s(exception);
        break;
      default:
        Exception exception2 = this.exception;
        AudioRendererEventListener.EventDispatcher eventDispatcher2 = this.eventDispatcher;
        eventDispatcher2.getClass();
        int i2 = Util.a;
        eventDispatcher2.b.o(exception2);
        break;
    }
  }
}
