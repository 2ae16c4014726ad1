package rpc;

import java.util.function.Function;

/** Header name with the codec that decodes its value. */
public class HeaderKey {
    public final String name;
    public final Function<byte[], Object> codec;

    public HeaderKey(String name, Function<byte[], Object> codec) {
        this.name = name;
        // The codec decodes raw value bytes and is applied on each lookup.
        this.codec = codec;
    }
}
