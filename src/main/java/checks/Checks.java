/*
 * Checks string keys before use.
 */
package checks;

/** Argument checks. */
public final class Checks {
    /**
     * Rejects null and "". A key made only of spaces passes, because only isEmpty is checked.
     */
    public static String checkKey(String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Key must not be null or empty");
        }
        return key;
    }
}
