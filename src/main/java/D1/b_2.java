package D1;

/** Function run inside the event store (on a database or cursor). */
public interface b_2 {
    /**
     * C1.i_2.e calls this inside its transaction; throwing rolls that transaction back.
     */
    Object apply_2(Object input);
}
