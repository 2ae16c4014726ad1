package app.camera.internal;

/** Told when an image proxy is closed. */
public interface ImageCloseListener {
    /**
     * Called after the wrapped image is closed, once per close call.
     */
    void onImageClose(BaseImageProxy image);
}
