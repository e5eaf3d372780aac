/*
 * Executor whose execute drops every runnable without running it; the constructor argument is
 * ignored.
 */
package app.session;

import java.util.concurrent.Executor;

public final class DiscardingExecutor implements Executor {
    public DiscardingExecutor(int unused) {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
    }
}
