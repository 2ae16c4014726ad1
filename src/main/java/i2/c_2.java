package i2;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Future whose listeners, added with a(..), run on their executor once it is done. */
public interface c_2 extends Future<Object> {
    /**
     * The executor chooses the listener's thread.
     */
    void a(Runnable listener, Executor executor);
}
