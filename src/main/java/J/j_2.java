package J;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Task and future helpers: e runs work on an executor, p is a finished task, s a future fed by a resolver. */
public final class j_2 {
    public static c2.h e(Executor executor, Callable callable) {
        c2.i_2 source = new c2.i_2();
        executor.execute(() -> {
            try {
                // Exceptions from callable fail the task; Errors and other Throwables are not
                // caught.
                source.b(callable.call());
            } catch (Exception e) {
                source.a(e);
            }
        });
        return source.Y;
    }

    public static c2.h p(Object result) {
        c2.i_2 source = new c2.i_2();
        source.b(result);
        return source.Y;
    }

    /**
     * resolver.Q runs here on the calling thread, before the pending future is returned.
     */
    public static i2.c_2 s(h0.j_2 resolver) {
        K.l_2 future = new K.l_2(2, null);
        resolver.Q(new h0.i_2(future));
        return future;
    }
}
