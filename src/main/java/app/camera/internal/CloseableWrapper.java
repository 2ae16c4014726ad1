/*
 * When the watched image is closed, closes a second ImageProxy held as closeable. Kind 0 closes it
 * without checking for null.
 */
package app.camera.internal;

import androidx.camera.core.ImageProcessingUtil;

public final class CloseableWrapper implements ImageCloseListener {
    // 0 closes unconditionally, any other value only when non-null
    public final int kind;
    public final ImageProxy closeable;

    /**
     * The imageProxy argument is not kept; only closeable and kind are stored.
     */
    public CloseableWrapper(ImageProxy imageProxy, ImageProxy closeable, int kind) {
        this.kind = kind;
        this.closeable = closeable;
    }

    @Override
    public final void onImageClose(BaseImageProxy baseImageProxy) {
        try {
            AutoCloseable closeable = this.closeable;
            switch (this.kind) {
                case 0:
                    {
                        int ignored = ImageProcessingUtil.a;
                        // If closeable is null with kind 0, the resulting NullPointerException is
                        // rethrown by the catch.
                        closeable.close();
                        return;
                    }
                default:
                    {
                        int ignored = ImageProcessingUtil.a;
                        if (closeable != null) {
                            closeable.close();
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Any Throwable from close, checked ones included, leaves unwrapped through rethrow,
            // which never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
