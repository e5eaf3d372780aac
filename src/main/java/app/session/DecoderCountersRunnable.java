/*
 * Delivers one DecoderCounters object to the dispatcher's listener, with mode choosing the
 * callback: 0 calls k, and any other value, such as 1, calls p.
 */
package app.session;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderCountersRunnable implements Runnable {
    public final int mode;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public DecoderCountersRunnable(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters decoderCounters, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // getClass() throws NullPointerException when dispatcher is null, so a null
                // dispatcher fails before the listener is reached.
                dispatcher.getClass();
                int i = Util.SDK_INT;
                dispatcher.listener.k(this.counters);
                return;
            default:
                dispatcher.getClass();
                // Acquires the counters' lock once before they are reported
                synchronized (counters) {
                }
                int i2 = Util.SDK_INT;
                // The listener field is read when the runnable executes, so it must be non-null by
                // then or this call throws NullPointerException.
                dispatcher.listener.p(counters);
                return;
        }
    }
}
