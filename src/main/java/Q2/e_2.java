/*
 * Writes Java values as JSON through android.util.JsonWriter. h(..) handles null, strings,
 * booleans, numbers, maps and iterables itself, recursing into entries and elements. Any other
 * type goes to a value encoder that yields a JSON string. Failing that, it goes to an object
 * encoder or the fallback, and their result is written by h again. j() flushes the JsonWriter and
 * the writer beneath it.
 */
package Q2;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.function.Function;

/** JSON writer into b: plain values, maps and iterables directly, other types through the options' encoders. */
public class e_2 {
    public final Writer b;
    private final JsonWriter json;
    private final Map<Class<?>, Function<Object, Object>> objectEncoders;
    private final Map<Class<?>, Function<Object, String>> valueEncoders;
    private final Function<Object, Object> fallback;
    private final boolean skipNulls;

    public e_2(Writer writer, Map<Class<?>, Function<Object, Object>> objectEncoders,
            Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Object> fallback, boolean skipNulls) {
        this.b = writer;
        this.json = new JsonWriter(b);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.skipNulls = skipNulls;
    }

    public e_2 h(Object value) throws O2.b_2, IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof String) {
            json.value((String) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // With skipNulls, entries with a null value are left out; without it they are
                // written as null. Keys go through String.valueOf, so key 1 becomes the name "1".
                if (e.getValue() != null || !skipNulls) {
                    json.name(String.valueOf(e.getKey()));
                    h(e.getValue());
                }
            }
            json.endObject();
        } else if (value instanceof Iterable) {
            json.beginArray();
            for (Object item : (Iterable<?>) value) {
                h(item);
            }
            json.endArray();
        } else if (valueEncoders.containsKey(value.getClass())) {
            json.value(valueEncoders.get(value.getClass()).apply(value));
        } else {
            // An object encoder for the exact class takes precedence over the fallback. Its result
            // is fed back into h, so it may return a map, a list or a plain value.
            Function<Object, Object> encoder = objectEncoders.getOrDefault(value.getClass(), fallback);
            if (encoder == null) {
                // Reached only when the class has no object encoder and fallback is null.
                throw new O2.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            h(encoder.apply(value));
        }
        return this;
    }

    /** Flushes the JSON written so far into b. */
    public void j() throws IOException {
        json.flush();
    }
}
