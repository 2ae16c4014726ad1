package Q2;

import java.util.Map;
import java.util.function.Function;

/** JSON encoder options: object encoders (a), value encoders (b), fallback (c), skip null values (d). */
public class d_2 {
    public final Map<Class<?>, Function<Object, Object>> a;
    public final Map<Class<?>, Function<Object, String>> b;
    public final Function<Object, Object> c;
    public final boolean d;

    public d_2(Map<Class<?>, Function<Object, Object>> a, Map<Class<?>, Function<Object, String>> b,
            Function<Object, Object> c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
