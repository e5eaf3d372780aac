/*
 * Adapts a media3 HandlerWrapper to Executor: each execute posts the runnable to the handler, so
 * it runs later on the handler's thread rather than inline.
 */
package app.session;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final HandlerWrapper handler;

    public HandlerExecutor(HandlerWrapper handler) {
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
