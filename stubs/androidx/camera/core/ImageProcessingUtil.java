// Stand-in for androidx.camera.core.ImageProcessingUtil: only its static field is read.
package androidx.camera.core;

/** Image processing helpers; loading the class is all the callers need. */
public final class ImageProcessingUtil {
    /**
     * Unlike the CameraX class, this stub loads no native library when initialized.
     */
    public static int a;
}
