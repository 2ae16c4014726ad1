package Q2;

import java.util.Map;
import java.util.function.Function;

/** JSON encoder options: object encoders (a), value encoders (b), fallback (c), skip null values (d). */
public class d_2 {
    public final Map<Class<?>, Function<Object, Object>> a;
    public final Map<Class<?>, Function<Object, String>> b;
    public final Function<Object, Object> c;
    public final boolean d;

    /**
     * Value encoders are checked before object encoders; when fallback is null, types without an
     * encoder fail with O2.b_2.
     */
    public d_2(Map<Class<?>, Function<Object, Object>> objectEncoders, Map<Class<?>, Function<Object, String>> valueEncoders,
            Function<Object, Object> fallback, boolean skipNulls) {
        this.a = objectEncoders;
        this.b = valueEncoders;
        this.c = fallback;
        this.d = skipNulls;
    }
}
