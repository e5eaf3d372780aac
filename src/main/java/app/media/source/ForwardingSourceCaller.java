/*
 * Relays a child source's timeline callback to the CompositeMediaSource that owns it, tagged with
 * the id stored for that child.
 */
package app.media.source;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

public final class ForwardingSourceCaller implements MediaSource.MediaSourceCaller {
    public final CompositeMediaSource compositeSource;
    public final Object childId;

    public ForwardingSourceCaller(CompositeMediaSource compositeMediaSource, Object childId) {
        this.compositeSource = compositeMediaSource;
        this.childId = childId;
    }

    @Override // androidx.media3.exoplayer.source.MediaSource.MediaSourceCaller
    public final void a(MediaSource mediaSource, Timeline timeline) {
        // Prepends the stored child id to the source and timeline received here and hands all
        // three to the composite's v.
        this.compositeSource.v(this.childId, mediaSource, timeline);
    }
}
