/*
 * Adapts an ExtractorsFactory into a ProgressiveMediaExtractor.Factory by wrapping it in a
 * BundledExtractorsAdapter on request.
 */
package app.media.source;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.ExtractorsFactory;

public final class ExtractorsFactoryHolder implements ProgressiveMediaExtractor.Factory {
    public final ExtractorsFactory extractorsFactory;

    public ExtractorsFactoryHolder(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Each call builds a fresh adapter over the same shared factory, and the PlayerId argument
        // is not read.
        return new BundledExtractorsAdapter(extractorsFactory);
    }
}
