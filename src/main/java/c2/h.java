package c2;

/** Task: pending until complete(..) gives it a state (1 succeeded, 2 failed, 3 cancelled) and a value. */
public class h {
    /**
     * 0 means pending; complete sets 1, 2 or 3, and does so only once.
     */
    private int state;
    private Object value;

    /** Sets the outcome once; false if the task was already complete. */
    public synchronized boolean complete(int newState, Object newValue) {
        if (state != 0) {
            return false;
        }
        state = newState;
        value = newValue;
        return true;
    }

    public synchronized boolean n() {
        return state == 1;
    }

    public synchronized Object k() {
        // Gives a value only on success; it is null while pending, failed or cancelled.
        return state == 1 ? value : null;
    }

    public synchronized Exception j() {
        // On failure the stored value must be an Exception, or this cast throws.
        return state == 2 ? (Exception) value : null;
    }
}
