/*
 * Creates one of several Media3 playback components from a stored context, chosen by an integer
 * kind fixed at construction. The components are an audio manager, a renderers factory, a media
 * source factory, a track selector or a bandwidth meter. Each get call builds a new object except
 * for the bandwidth meter, which is created once and shared process-wide.
 */
package app.factories;

import android.content.Context;

import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

public final class MediaComponentSupplier implements Supplier {
    /**
     * Selects the branch in get; 0 to 3 pick specific components and any other value, such as 4 or
     * -1, yields the bandwidth meter.
     */
    public final int kind;
    public final Context context;

    public MediaComponentSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AudioManagerCompat.a(this.context);
            case 1:
                return new DefaultRenderersFactory(context);
            case 2:
                DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
                DefaultDataSource.Factory factory = new DefaultDataSource.Factory(context);
                // The media source factory reads through a default data source tied to this
                // context and parses containers with the default extractors.
                return new DefaultMediaSourceFactory(factory, defaultExtractorsFactory);
            case 3:
                return new DefaultTrackSelector(this.context);
            default:
                ImmutableList immutableList = DefaultBandwidthMeter.p;
                // Locking on the class makes concurrent callers share one instance. The first
                // caller creates it and stores it in the static field v. Later calls return that
                // same object, which was built from the first caller's context.
                synchronized (DefaultBandwidthMeter.class) {
                    if (DefaultBandwidthMeter.v == null) {
                        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
                        DefaultBandwidthMeter.v = new DefaultBandwidthMeter(builder.a, builder.b, builder.c, builder.d, builder.e);
                    }
                    return DefaultBandwidthMeter.v;
                }
        }
    }
}
