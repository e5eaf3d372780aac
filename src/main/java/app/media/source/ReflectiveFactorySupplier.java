/*
 * Builds a new MediaSource.Factory on each get by calling the stored class's public no-argument
 * constructor through reflection.
 */
package app.media.source;

import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public final class ReflectiveFactorySupplier implements Supplier<MediaSource.Factory> {
    public final Class factoryClass;

    public ReflectiveFactorySupplier(Class cls) {
        this.factoryClass = cls;
    }

    @Override // com.google.common.base.Supplier
    public final MediaSource.Factory get() {
        try {
            return (MediaSource.Factory) this.factoryClass.getConstructor().newInstance();
        } catch (Exception e) {
            // Any failure, such as a missing or throwing constructor or a failed cast, is rethrown
            // as IllegalStateException with the cause kept.
            throw new IllegalStateException(e);
        }
    }
}
