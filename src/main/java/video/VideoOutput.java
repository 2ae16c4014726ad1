package video;

import android.view.Surface;

/** Video output drawing into its current surface. */
public class VideoOutput {
    public Surface surface;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
