package app.transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Host API that creates configuration objects (sizes, request options, selectors, callbacks). */
public class ConfigApiHandler implements HostApi {
    public final ApiRegistrar registrar;

    public ConfigApiHandler(ApiRegistrar registrar) {
        this.registrar = registrar;
    }

    /** Request options: a fixed copy of the key-to-value map the message carries. */
    public static Object toRequestOptions(Map<?, ?> options) {
        // The map is copied and then wrapped, so later changes to the message's map do not show.
        // Null keys and values carry over.
        return Collections.unmodifiableMap(new HashMap<>(options));
    }
}
