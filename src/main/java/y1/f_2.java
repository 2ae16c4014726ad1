package y1;

/** Storage metrics: current bytes a, max bytes b. */
public final class f_2 {
    public final long a;
    public final long b;

    /**
     * Nothing here checks that current stays within max.
     */
    public f_2(long currentBytes, long maxBytes) {
        this.a = currentBytes;
        this.b = maxBytes;
    }
}
