package api;

/** Registration of one event sink. */
public class Registration {
    public final Object sink;

    /**
     * The sink is kept untyped and as given; null is not rejected.
     */
    public Registration(Object sink) {
        this.sink = sink;
    }
}
