/*
 * Hands out its surface while recording the executor and listener for later use; close then posts
 * a DispatchTask carrying that listener to the executor.
 */
package app.dispatch;

import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import processing.SurfaceOutputHandle;
import util.Acceptor;

/** One camera output surface; tells its listener, on its executor, when it must be closed. */
public class SurfaceOutputImpl implements SurfaceOutputHandle {
    public final Surface surface;
    public Executor executor;
    public Acceptor listener;

    public SurfaceOutputImpl(Surface surface) {
        this.surface = surface;
    }

    /**
     * Must run before close, because close uses the executor and listener stored here.
     */
    public Surface getSurface(Executor executor, Acceptor listener) {
        this.executor = executor;
        this.listener = listener;
        return surface;
    }

    public void close() {
        // The listener held at close time is passed inside an AtomicReference.
        executor.execute(new DispatchTask(0, this, new AtomicReference<>(listener)));
    }
}
