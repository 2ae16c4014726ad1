package app.transport;

import java.util.HashMap;
import java.util.Map;

/** Keeps the host objects under the identifiers the other side gave them. */
public class InstanceManager {
    private final Map<Long, Object> instances = new HashMap<>();

    public void addInstance(long identifier, Object instance) {
        // Reusing an identifier replaces the earlier instance.
        instances.put(identifier, instance);
    }

    public Object getInstance(long identifier) {
        // Returns null for an unknown identifier.
        return instances.get(identifier);
    }
}
