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

    /**
     * Arrays and the metadata map are kept as passed, not copied, so later changes by the caller
     * show through. Code and product id may be null.
     */
    public h(String transportName, Integer code, k_2 payload, long eventMillis, long uptimeMillis, Map metadata, Integer productId, String pseudonymousId, byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        this.a = transportName;
        this.b = code;
        this.c = payload;
        this.d = eventMillis;
        this.e = uptimeMillis;
        this.f = metadata;
        this.g = productId;
        this.h = pseudonymousId;
        this.i = experimentIdsClear;
        this.j = experimentIdsEncrypted;
    }
}
