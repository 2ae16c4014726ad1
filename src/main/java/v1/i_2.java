package v1;

/** Destination: backend name a, extras b (nullable), priority c. */
public final class i_2 {
    public final String a;
    /**
     * May be null; kept by reference, not copied.
     */
    public final byte[] b;
    public final Priority c;

    public i_2(String backendName, byte[] extras, Priority priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }
}
