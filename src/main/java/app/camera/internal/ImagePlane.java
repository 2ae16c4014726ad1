/*
 * One image plane's bytes, with the pixel and row strides describing their layout.
 */
package app.camera.internal;

import java.nio.ByteBuffer;

public interface ImagePlane {
    ByteBuffer getBuffer();

    int getPixelStride();

    int getRowStride();
}
