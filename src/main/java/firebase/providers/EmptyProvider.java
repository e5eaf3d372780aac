/*
 * Provider with a fixed answer chosen by kind: 0 yields null, and any other kind yields the
 * immutable empty set from Collections.emptySet.
 */
package firebase.providers;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class EmptyProvider implements Provider {
    public final int kind;

    public EmptyProvider(int kind) {
        this.kind = kind;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return Collections.emptySet();
        }
    }
}
