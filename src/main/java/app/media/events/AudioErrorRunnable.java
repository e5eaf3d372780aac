/*
 * Passes one stored exception to the dispatcher's b field when run: through s for kind 0, or
 * through o for any other kind.
 */
package app.media.events;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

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
        // getClass() throws NullPointerException when the dispatcher is null, before the exception
        // is passed on.
        eventDispatcher.getClass();
        int i = Util.a;
        eventDispatcher.b.s(exception);
        break;
      default:
        eventDispatcher.getClass();
        int i2 = Util.a;
        eventDispatcher.b.o(exception);
        break;
    }
  }
}
