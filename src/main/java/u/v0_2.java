package u;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Component container: answers lookups from the instances registered in a, by class or key. */
public class v0_2 {
    /**
     * Lookups return null for anything not registered.
     */
    public final Map<Object, Object> a = new HashMap<>();

    public Object b(Class<?> type) {
        return a.get(type);
    }

    /** A provider that looks the class up when asked. */
    public Supplier<Object> A(Class<?> type) {
        // The lookup happens on each get(), so a class registered after this call is still found.
        return () -> a.get(type);
    }

    /** A deferred handle: it answers whatever is registered by the time it is asked. */
    public Supplier<Object> c(Class<?> type) {
        // Same deferred lookup as A; get() yields null while nothing is registered.
        return () -> a.get(type);
    }

    /**
     * Uses the same map a as the class lookups, so keys of both kinds sit side by side.
     */
    public Object e(t2.p_2 key) {
        return a.get(key);
    }
}
