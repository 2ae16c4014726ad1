/*
 * Wraps another image proxy and passes every getter through to it. close closes the wrapped image
 * first and then tells each registered close listener, passing this wrapper.
 */
package app.camera.internal;

import android.media.Image;

import java.util.ArrayList;
import java.util.List;

/** Image proxy that forwards to the wrapped image and tells its close listeners when closed. */
public class BaseImageProxy implements ImageProxy {
    public final ImageProxy image;
    private final List<ImageCloseListener> closeListeners = new ArrayList<>();

    protected BaseImageProxy(ImageProxy image) {
        this.image = image;
    }

    /**
     * Synchronized with the copy in close, so the list does not change while it is being copied.
     */
    public synchronized void addOnImageCloseListener(ImageCloseListener listener) {
        closeListeners.add(listener);
    }

    @Override
    public void close() throws Exception {
        // If the wrapped close throws, the exception propagates and no listener is told.
        image.close();
        // Listeners are copied under the lock and called outside it, so a listener can add
        // listeners without deadlock; listeners added during close are not told this time.
        List<ImageCloseListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(closeListeners);
        }
        for (ImageCloseListener listener : listeners) {
            listener.onImageClose(this);
        }
    }

    @Override
    public Image getImage() {
        return image.getImage();
    }

    @Override
    public ImageMetadata getImageInfo() {
        return image.getImageInfo();
    }

    @Override
    public ImagePlane[] getPlanes() {
        return image.getPlanes();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getFormat() {
        return image.getFormat();
    }
}
