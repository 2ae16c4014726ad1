package u;

/** Metrics builder: window a, drop groups b, storage c, app id d. */
public final class r0_2 {
    /**
     * All fields start null and accept any type; nothing here checks them.
     */
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
