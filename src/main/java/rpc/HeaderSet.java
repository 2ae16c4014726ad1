/*
 * Marks the allowed header-name characters in a 128-bit set: lowercase letters, digits, '-', '_'
 * and '.', but no uppercase.
 */
package rpc;

import java.util.BitSet;

/** Characters allowed in header names. */
public class HeaderSet {
    public static final BitSet VALID_CHARS = new BitSet(128);

    static {
        VALID_CHARS.set('a', 'z' + 1);
        VALID_CHARS.set('0', '9' + 1);
        VALID_CHARS.set('-');
        VALID_CHARS.set('_');
        VALID_CHARS.set('.');
    }
}
