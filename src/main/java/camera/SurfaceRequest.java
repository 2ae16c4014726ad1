package camera;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import util.Acceptor;

/** A request for a surface of a given size; provideSurface hands the surface to the requester, done hands it back. */
public class SurfaceRequest {
    public final boolean primary;
    public final Size resolution;
    public final Acceptor requester;
    public Executor executor;
    public Acceptor resultListener;

    public SurfaceRequest(boolean primary, Size resolution, Acceptor requester) {
        this.primary = primary;
        this.resolution = resolution;
        this.requester = requester;
    }

    /**
     * This must run before done(), because it sets the executor and listener that done()
     * dereferences.
     */
    public void provideSurface(Surface surface, Executor executor, Acceptor resultListener) {
        this.executor = executor;
        this.resultListener = resultListener;
        // The listener and executor are stored before the surface goes out, so a requester that
        // calls done() at once finds them set.
        requester.accept(surface);
    }

    /** Called by the requester when it no longer uses the surface: tells the result listener on its executor. */
    public void done() {
        // The listener receives this request, not the surface.
        executor.execute(() -> resultListener.accept(this));
    }
}
