package C1;

/** Stored event: row id a, destination b, event c. */
public final class b_2 {
    public final long a;
    public final v1.i_2 b;
    public final v1.h c;

    /**
     * The id is the event's row id; the destination and the event are kept as given.
     */
    public b_2(long id, v1.i_2 destination, v1.h event) {
        this.a = id;
        this.b = destination;
        this.c = event;
    }
}
