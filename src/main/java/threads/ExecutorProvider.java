/*
 * Provides one shared single-thread executor, so submitted tasks run one at a time in submission
 * order on a daemon thread named camera-callbacks.
 */
package threads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** A shared executor with its own (daemon) thread. */
public final class ExecutorProvider {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "camera-callbacks");
        thread.setDaemon(true);
        return thread;
    });

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
