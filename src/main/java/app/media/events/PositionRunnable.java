/*
 * Delivers a stored long value when run. Kind 0 sends it to an audio dispatcher's b field through
 * q. Any other kind passes it, with the target, to LifecycleAwareRequestRunner.b.
 */
package app.media.events;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.adapty.internal.utils.LifecycleAwareRequestRunner;

public final class PositionRunnable implements Runnable {
  public final int kind;
  /**
   * Holds an audio dispatcher or a LifecycleAwareRequestRunner, according to kind. The cast in
   * run() throws ClassCastException on a mismatch.
   */
  public final Object target;
  public final long positionUs;

  public PositionRunnable(Object target, int kind, long positionUs) {
    this.kind = kind;
    this.target = target;
    this.positionUs = positionUs;
  }

  @Override
  public void run() {
    switch (this.kind) {
      case 0:
        AudioRendererEventListener.EventDispatcher eventDispatcher =
            (AudioRendererEventListener.EventDispatcher) this.target;
        eventDispatcher.getClass();
        int i = Util.a;
        eventDispatcher.b.q(this.positionUs);
        break;
      default:
        LifecycleAwareRequestRunner.b(
            (LifecycleAwareRequestRunner) this.target, this.positionUs);
        break;
    }
  }
}
