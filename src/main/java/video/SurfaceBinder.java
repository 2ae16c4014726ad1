package video;

/** Binds surfaces to a video output. */
public class SurfaceBinder {
    /**
     * Fixed at construction: this binder always targets this one output.
     */
    public final VideoOutput target;

    public SurfaceBinder(VideoOutput target) {
        this.target = target;
    }
}
