package y1;

/** Dropped count a for reason b. */
public final class d_2 {
    /**
     * Nothing here checks that the count is non-negative.
     */
    public final long a;
    public final c_2 b;

    public d_2(long count, c_2 reason) {
        this.a = count;
        this.b = reason;
    }
}
