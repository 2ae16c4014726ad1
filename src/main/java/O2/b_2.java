/*
 * Checked exception the JSON writer throws when a value has no encoder.
 */
package O2;

/** Encoding failure. */
public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
