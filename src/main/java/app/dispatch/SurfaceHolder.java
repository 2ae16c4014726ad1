package app.dispatch;

/** Holds the binder that attaches a surface to video output. */
public class SurfaceHolder {
    public final Object binder;

    /**
     * Keeps the binder untyped and as given.
     */
    public SurfaceHolder(Object binder) {
        this.binder = binder;
    }
}
