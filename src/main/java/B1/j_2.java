/*
 * Settles a completer from two paths that Q sets up together. One is a scheduled task that fails
 * the completer with a TimeoutException once timeoutMillis pass. The other is a listener on the
 * source future that passes on its value or its failure.
 */
package B1;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Timed resolver: passes the future's outcome to the completer, or fails it once the timeout has passed. */
public class j_2 implements h0.j_2 {
    private final long timeoutMillis;
    private final u.ResultFuture future;
    private final ScheduledExecutorService executor;

    public j_2(int kind, long timeoutMillis, u.ResultFuture future, ScheduledExecutorService executor) {
        this.timeoutMillis = timeoutMillis;
        this.future = future;
        this.executor = executor;
    }

    @Override
    public Object Q(h0.i_2 completer) {
        i2.c_2 source = future.Y;
        // With timeoutMillis 500 the completer gets a TimeoutException reading "Not done within
        // 500 ms".
        executor.schedule(() -> completer.d(new TimeoutException("Not done within " + timeoutMillis + " ms")),
            timeoutMillis, TimeUnit.MILLISECONDS);
        // Runnable::run runs the listener on whichever thread completes the source. An
        // ExecutionException is unwrapped so the completer sees the original cause.
        source.a(() -> {
            try {
                completer.b(source.get());
            } catch (ExecutionException e) {
                completer.d(e.getCause());
            } catch (Exception e) {
                completer.d(e);
            }
        }, Runnable::run);
        // The returned string only labels this resolver; s(..) in the task helpers discards it.
        return "TimeoutFuture[" + timeoutMillis + " ms]";
    }
}
