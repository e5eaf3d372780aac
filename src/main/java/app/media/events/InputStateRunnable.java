/*
 * Runs one of two unrelated actions chosen by kind, each driven by a stored target and a boolean.
 * Kind 0 forwards the boolean as the skip-silence state to an audio dispatcher's b field. Any
 * other kind shows the soft keyboard for a view.
 */
package app.media.events;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class InputStateRunnable implements Runnable {
  public final int kind;
  /**
   * Holds either an audio dispatcher or a View, depending on kind. A mismatch makes the cast in
   * run() throw ClassCastException.
   */
  public final Object target;
  public final boolean enabled;

  public InputStateRunnable(int kind, Object target, boolean enabled) {
    this.kind = kind;
    this.target = target;
    this.enabled = enabled;
  }

  @Override
  public void run() {
    switch (this.kind) {
      case 0:
        boolean skipSilenceEnabled = this.enabled;
        AudioRendererEventListener.EventDispatcher eventDispatcher =
            (AudioRendererEventListener.EventDispatcher) this.target;
        eventDispatcher.getClass();
        int i = Util.a;
        eventDispatcher.b.onSkipSilenceEnabledChanged(skipSilenceEnabled);
        break;
      default:
        View view = (View) this.target;
        boolean useInsetsController = this.enabled;
        // When enabled and ViewCompat.p returns a controller, e() is called on it and the method
        // returns, skipping the fallback below. Otherwise, including when enabled is false, the
        // keyboard is requested through InputMethodManager.
        if (useInsetsController) {
          WindowInsetsControllerCompat controller = ViewCompat.p(view);
          if (controller != null) {
            controller.e();
            return;
          }
        }
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        ContextCompat.getSystemService(view.getContext(), InputMethodManager.class)
            .showSoftInput(view, 1);
        break;
    }
  }
}
