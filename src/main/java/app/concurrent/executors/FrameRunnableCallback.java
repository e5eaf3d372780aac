/*
 * Adapts a Runnable to a Choreographer frame callback, so it runs once on the next frame and
 * ignores the frame time.
 */
package app.concurrent.executors;

public final class FrameRunnableCallback implements android.view.Choreographer.FrameCallback {

    public final Runnable runnable;

    public FrameRunnableCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
