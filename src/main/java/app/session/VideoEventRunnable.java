/*
 * Posts dropped-frame figures to one of two listener callbacks, h or b. The callback is fixed by
 * which constructor built the runnable, and both callbacks get droppedFrames then elapsedMs.
 */
package app.session;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    public final int mode;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int droppedFrames;
    public final long elapsedMs;

    /**
     * An int before a long selects mode 0: (d, 3, 500L) later calls h(3, 500L).
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher dispatcher, int droppedFrames, long elapsedMs) {
        this.mode = 0;
        this.dispatcher = dispatcher;
        this.droppedFrames = droppedFrames;
        this.elapsedMs = elapsedMs;
    }

    /**
     * A long before an int selects mode 1: (d, 500L, 3) later calls b(3, 500L); the arguments
     * reach the listener in the same order either way.
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher dispatcher, long elapsedMs, int droppedFrames) {
        this.mode = 1;
        this.dispatcher = dispatcher;
        this.elapsedMs = elapsedMs;
        this.droppedFrames = droppedFrames;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                dispatcher.getClass();
                int i = Util.SDK_INT;
                dispatcher.listener.h(droppedFrames, elapsedMs);
                return;
            default:
                dispatcher.getClass();
                int i2 = Util.SDK_INT;
                dispatcher.listener.b(droppedFrames, elapsedMs);
                return;
        }
    }
}
