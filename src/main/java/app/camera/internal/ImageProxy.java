/*
 * Closeable image handle giving its platform Image, metadata, planes, size and format.
 */
package app.camera.internal;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageMetadata getImageInfo();

    ImagePlane[] getPlanes();

    int getHeight();

    int getWidth();

    int getFormat();
}
