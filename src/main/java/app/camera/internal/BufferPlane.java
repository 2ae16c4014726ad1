/*
 * Wraps a byte buffer and a row stride as an image plane whose pixel stride depends only on which
 * constructor built it. The (rowStride, buffer) constructor sets kind 0 and reports pixel stride
 * 1. The (buffer, rowStride) constructor sets kind 1 and reports pixel stride 2. Buffer and row
 * stride are returned as stored in both cases.
 */
package app.camera.internal;

import java.nio.ByteBuffer;

public final class BufferPlane implements ImagePlane {
    // 0 gives a pixel stride of 1, any other value a pixel stride of 2
    public final int kind;
    public final ByteBuffer buffer;
    public final int rowStride;

    public BufferPlane(ByteBuffer byteBuffer, int rowStride) {
        this.kind = 1;
        this.buffer = byteBuffer;
        this.rowStride = rowStride;
    }

    @Override
    public int getRowStride() {
        switch (this.kind) {
            case 0:
                return this.rowStride;
            default:
                return this.rowStride;
        }
    }

    @Override
    public int getPixelStride() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public ByteBuffer getBuffer() {
        switch (this.kind) {
            case 0:
                return this.buffer;
            default:
                return this.buffer;
        }
    }

    /**
     * Only the argument order separates this constructor from the first, so swapping the arguments
     * changes the reported pixel stride.
     */
    public BufferPlane(int rowStride, ByteBuffer byteBuffer) {
        this.kind = 0;
        this.rowStride = rowStride;
        this.buffer = byteBuffer;
    }
}
