/*
 * Delivers one stored load event, made of its LoadEventInfo and MediaLoadData, to a
 * MediaSourceEventListener passed to accept. The variant given at construction chooses between the
 * listener's l and b callbacks, and both receive the same four arguments.
 */
package app.media.source;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class LoadEventConsumer implements Consumer {
    // Selects which listener callback accept dispatches to.
    public final int variant;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData loadData;

    public LoadEventConsumer(MediaSourceEventListener.EventDispatcher eventDispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int variant) {
        this.variant = variant;
        this.dispatcher = eventDispatcher;
        this.loadEventInfo = loadEventInfo;
        this.loadData = mediaLoadData;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (variant) {
            // Only variant 0 reaches l, with the dispatcher's a and b and both stored objects
            // passed unchanged.
            case 0:
                ((MediaSourceEventListener) obj).l(dispatcher.a, dispatcher.b, loadEventInfo, loadData);
                return;
            // Any other value, 1 or -1 for example, falls through to b.
            default:
                ((MediaSourceEventListener) obj).b(dispatcher.a, dispatcher.b, loadEventInfo, loadData);
                return;
        }
    }
}
