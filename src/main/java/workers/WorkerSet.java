package workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The worker threads of a session. */
public class WorkerSet {
    /**
     * One thread: tasks run one at a time in submission order. Its thread is not a daemon, so it
     * keeps running until shutdown.
     */
    public final ExecutorService background = Executors.newSingleThreadExecutor();
}
