package G;

import java.util.ArrayList;
import java.util.List;

/** Capture config: surfaces a, options b, template c, flags d and f, capture callbacks e, tags g; i is the empty one. */
public final class P_2 {
    /**
     * The shared empty config has no surfaces, an unmodifiable empty options copy, template -1, no
     * callbacks and empty tags.
     */
    public static final Object i = new P_2(new ArrayList(), u0_2.a(p0_2.e()), -1, false, new ArrayList(), false, N0_2.b, null);
    public final List a;
    public final u0_2 b;
    public final int c;
    public final boolean d;
    public final List e;
    public final boolean f;
    public final N0_2 g;
    public final Object h;

    /**
     * The lists and tags are kept as given, not copied.
     */
    public P_2(List surfaces, u0_2 options, int templateType, boolean d, List callbacks, boolean f, N0_2 tags, Object h) {
        this.a = surfaces;
        this.b = options;
        this.c = templateType;
        this.d = d;
        this.e = callbacks;
        this.f = f;
        this.g = tags;
        this.h = h;
    }
}
