package v1;

import java.util.Map;

/** Event: transport name a, code b, payload c, timestamps d and e, metadata f, product id g, pseudonymous id h, experiment ids i and j. */
public final class h {
    public final String a;
    public final Integer b;
    public final k_2 c;
    public final long d;
    public final long e;
    public final Map f;
    public final Integer g;
    public final String h;
    public final byte[] i;
    public final byte[] j;

    public h(String a, Integer b, k_2 c, long d, long e, Map f, Integer g, String h, byte[] i, byte[] j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
