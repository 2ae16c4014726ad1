package C1;

/** Stored event: row id a, destination b, event c. */
public final class b_2 {
    public final long a;
    public final v1.i_2 b;
    public final v1.h c;

    public b_2(long a, v1.i_2 b, v1.h c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
