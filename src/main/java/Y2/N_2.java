package Y2;

/** An upload request: URL (Y), API key or null (c0) and body (Z_3, a u1.m_2). */
public class N_2 {
    public final Object Y;
    public final Object c0;
    public final Object Z_3;

    public N_2(Object Y, Object c0, Object Z_3) {
        this.Y = Y;
        this.c0 = c0;
        this.Z_3 = Z_3;
    }
}
