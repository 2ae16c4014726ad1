// Small replacement for the protobuf literal byte string (k_2).
package com.google.protobuf;

/** Byte string over a copy of the given bytes. */
public final class k_2 extends l_2 {
    public k_2(byte[] bytes) {
        super(bytes.clone());
    }
}
