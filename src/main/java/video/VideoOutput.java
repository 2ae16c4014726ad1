package video;

import android.view.Surface;

/** Video output and the surface it is bound to. */
public class VideoOutput {
    public Surface surface;

    /**
     * Replaces any earlier surface; passing null leaves no surface bound.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
