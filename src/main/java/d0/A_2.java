package d0;

/** The encoder could not be set up. */
public class A_2 extends Exception {
    /**
     * This exception is checked, so callers of the encoder constructor must handle a failed
     * set-up.
     */
    public A_2(String message) {
        super(message);
    }
}
