/*
 * Records the creating thread as renderThread and sets initialized to true once the two texture
 * ids are stored; output surfaces are appended in call order, duplicates included.
 */
package surface;

import android.view.Surface;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Render-thread state, set up on the thread that creates it: texture names and output surfaces. */
public class SurfaceState {
    public final Object initialized = new AtomicBoolean();
    /**
     * Evaluated during construction, so it is the thread that called the constructor.
     */
    public final Object renderThread = Thread.currentThread();
    public final int primaryTextureId;
    public final int secondaryTextureId;
    public final List<Surface> outputSurfaces = new ArrayList<>();

    public SurfaceState(int primaryTextureId, int secondaryTextureId) {
        this.primaryTextureId = primaryTextureId;
        this.secondaryTextureId = secondaryTextureId;
        ((AtomicBoolean) initialized).set(true);
    }

    public void registerOutputSurface(Surface surface) {
        outputSurfaces.add(surface);
    }
}
