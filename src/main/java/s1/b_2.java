package s1;

/** Payload encoding named a. */
public final class b_2 {
    public final String a;

    public b_2(String name) {
        // The name is stored as given, null included.
        this.a = name;
    }
}
