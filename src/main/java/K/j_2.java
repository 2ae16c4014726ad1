package K;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Future helper: a(..) calls back on the executor with the value or the failure once the future is done. */
public final class j_2 {
    public static void a(i2.c_2 future, l3.c_2 callback, Executor executor) {
        future.a(() -> {
            Object value;
            try {
                // get() does not block here, because the listener runs only once the future is
                // done.
                value = future.get();
            } catch (ExecutionException e) {
                callback.b(e.getCause());
                return;
            } catch (CancellationException | InterruptedException e) {
                callback.b(e);
                return;
            }
            callback.a(value);
        }, executor);
    }
}
