package Y2;

/** An upload request: URL (Y), API key or null (c0) and body (Z_3, a u1.m_2). */
public class N_2 {
    public final Object Y;
    public final Object c0;
    public final Object Z_3;

    /**
     * Keeps the three parts as given; a null API key is allowed.
     */
    public N_2(Object url, Object apiKey, Object body) {
        this.Y = url;
        this.c0 = apiKey;
        this.Z_3 = body;
    }
}
