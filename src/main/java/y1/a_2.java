package y1;

import java.util.List;

/** Client metrics: window a, drop groups b, storage c, app id d. */
public final class a_2 {
    public final g_2 a;
    public final List b;
    public final b_2 c;
    public final String d;

    /**
     * Parts are kept by reference; nothing here checks for null.
     */
    public a_2(g_2 window, List dropGroups, b_2 storage, String appId) {
        this.a = window;
        this.b = dropGroups;
        this.c = storage;
        this.d = appId;
    }
}
