package y1;

/** Global metrics: storage a. */
public final class b_2 {
    /**
     * May be null; nothing here checks it.
     */
    public final f_2 a;

    public b_2(f_2 storage) {
        this.a = storage;
    }
}
