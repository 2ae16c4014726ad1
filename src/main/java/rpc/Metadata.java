/*
 * Stores header names and values as US-ASCII bytes in two parallel lists, so index i of names
 * pairs with index i of values; get scans names in order and decodes the first match's value with
 * the key's codec.
 */
package rpc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Header names and values, in order; built from name, value pairs. */
public class Metadata {
    public static final Function<byte[], Object> STRING_CODEC = bytes -> new String(bytes, StandardCharsets.US_ASCII);
    public final List<byte[]> names = new ArrayList<>();
    public final List<byte[]> values = new ArrayList<>();
    public int size;

    public Metadata(String... namesAndValues) {
        // The i + 1 < length test stops before a trailing name with no value, so an odd count
        // drops the last string; for example, three strings give one pair.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            names.add(namesAndValues[i].getBytes(StandardCharsets.US_ASCII));
            values.add(namesAndValues[i + 1].getBytes(StandardCharsets.US_ASCII));
        }
        size = names.size();
    }

    public byte[] keyBytes(int index) {
        return names.get(index);
    }

    public Object get(HeaderKey key) {
        for (int i = 0; i < size; i++) {
            if (new String(names.get(i), StandardCharsets.US_ASCII).equals(key.name)) {
                return key.codec.apply(values.get(i));
            }
        }
        return null;
    }
}
