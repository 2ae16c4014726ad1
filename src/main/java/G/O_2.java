package G;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Still capture: runs the capture on its executor and reports the result or failure to the callback. */
public class O_2 {
    private final Executor executor;
    private final Callable<Object> capture;

    public O_2(Executor executor, Callable<Object> capture) {
        this.executor = executor;
        this.capture = capture;
    }

    /**
     * Only exceptions from call() go to callback.b; an exception thrown by callback.a is not
     * caught here.
     */
    public void b(u.I_2 callback) {
        executor.execute(() -> {
            Object result;
            try {
                result = capture.call();
            } catch (Exception e) {
                callback.b(e);
                return;
            }
            callback.a(result);
        });
    }
}
