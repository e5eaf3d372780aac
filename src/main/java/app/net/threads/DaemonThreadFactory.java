/*
 * Gives every thread it makes the one stored name and the stored daemon flag.
 */
package app.net.threads;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public DaemonThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, this.name);
        // Set before the thread is returned, because setDaemon throws once a thread has started.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
