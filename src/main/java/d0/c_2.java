package d0;

import java.util.Map;

/** Event builder; c() builds the v1.h event and needs a, d, e, f and g. */
public final class c_2 {
    public String a;
    public Integer b;
    public Integer c;
    public v1.k_2 d;
    public Long e;
    public Long f;
    public Map g;
    public String h_2;
    public byte[] i;
    public byte[] j;

    public v1.h c() {
        // b, c, h_2, i and j are optional and may stay null.
        if (a == null || d == null || e == null || f == null || g == null) {
            throw new IllegalStateException("Missing required properties of the event");
        }
        // Argument order differs from field order: c goes after g.
        return new v1.h(a, b, d, e, f, g, c, h_2, i, j);
    }
}
