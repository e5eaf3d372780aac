/*
 * Executor that posts tasks to a Choreographer or a Handler, chosen by kind; the target's type
 * must match kind because execute casts it.
 */
package app.concurrent.executors;

public final class LooperExecutor implements java.util.concurrent.Executor {

    public final int kind;
    public final Object target;

    public LooperExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            // Kind 0 defers the task to the next frame; any other kind posts it to the Handler's
            // queue.
            case 0:
                ((android.view.Choreographer) target).postFrameCallback(new FrameRunnableCallback(runnable));
                return;
            default:
                ((android.os.Handler) target).post(runnable);
                return;
        }
    }
}
