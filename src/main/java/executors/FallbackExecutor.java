package executors;

import java.util.concurrent.Executor;

/** Executor used when none is configured: runs the task on the calling thread. */
public class FallbackExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        // Runs inline, so the caller waits and any exception reaches it.
        command.run();
    }
}
