/*
 * Image proxy whose planes and size come from three given buffers and a given width and height
 * instead of the wrapped image.
 */
package app.camera.internal;

import java.nio.ByteBuffer;

public final class PlanarImageProxy extends BaseImageProxy {
    public final int height;
    public final ImagePlane[] planes;
    public final int width;

    public PlanarImageProxy(ImageProxy imageProxy, ByteBuffer firstBuffer, ByteBuffer secondBuffer, ByteBuffer thirdBuffer, int width, int height) {
        super(imageProxy);
        // The first plane uses the (rowStride, buffer) constructor and reports pixel stride 1. The
        // other two report pixel stride 2, and every plane's row stride is width.
        this.planes = new ImagePlane[]{new BufferPlane(width, firstBuffer), new BufferPlane(secondBuffer, width), new BufferPlane(thirdBuffer, width)};
        this.width = width;
        this.height = height;
    }

    @Override
    public final ImagePlane[] getPlanes() {
        return this.planes;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
