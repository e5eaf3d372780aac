/*
 * A Supplier whose get always throws IllegalStateException without a message and never returns a
 * value.
 */
package app.util.supplier;

import com.google.common.base.Supplier;

public final class UnsupportedSupplier implements Supplier<Object> {

    @Override // com.google.common.base.Supplier
    public final Object get() {
        throw new IllegalStateException();
    }
}
