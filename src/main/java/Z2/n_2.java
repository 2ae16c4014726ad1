/*
 * Snapshot version as a count of microseconds, ordered, compared and hashed by that count alone.
 */
package Z2;

/** Snapshot version in microseconds b; Y is no version. */
public final class n_2 {
    public static final n_2 Y = new n_2(0);
    public final long b;

    public n_2(long microseconds) {
        this.b = microseconds;
    }

    /**
     * Negative, zero or positive as this version is older, equal or newer; for example 5 against 9
     * gives a negative result.
     */
    public int a(n_2 other) {
        return Long.compare(b, other.b);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof n_2 && ((n_2) o).b == b;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(b);
    }

    @Override
    public String toString() {
        return "SnapshotVersion(" + b + ")";
    }
}
