/*
 * Delivers one stored MediaLoadData to whatever MediaSourceEventListener accept is given, through
 * the dispatcher captured at construction.
 */
package app.media.source;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class LoadDataConsumer implements Consumer {
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaLoadData loadData;

    public LoadDataConsumer(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaLoadData mediaLoadData) {
        this.dispatcher = eventDispatcher;
        this.loadData = mediaLoadData;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) obj;
        // The argument must be a MediaSourceEventListener or the cast throws ClassCastException;
        // the dispatcher's a and b are read at call time, not at construction.
        mediaSourceEventListener.c(dispatcher.a, dispatcher.b, this.loadData);
    }
}
