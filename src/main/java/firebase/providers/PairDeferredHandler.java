/*
 * Combines two deferred handlers into one: handle passes the same provider to first, then to
 * second. If first throws, second is never called.
 */
package firebase.providers;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class PairDeferredHandler implements Deferred.DeferredHandler {
    public final Deferred.DeferredHandler first;
    public final Deferred.DeferredHandler second;

    public PairDeferredHandler(Deferred.DeferredHandler first, Deferred.DeferredHandler second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        this.first.handle(provider);
        this.second.handle(provider);
    }
}
