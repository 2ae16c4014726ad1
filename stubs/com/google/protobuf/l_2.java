// Small replacement for the protobuf byte string (l_2): an immutable run of bytes.
package com.google.protobuf;

/** Immutable byte string; Y is the empty one. */
public abstract class l_2 {
    public static final k_2 Y = new k_2(new byte[0]);
    public final byte[] bytes;

    protected l_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean isEmpty() {
        return bytes.length == 0;
    }
}
