package completion;

/** Completes once with a value or a failure; later calls are ignored. */
public class Completer {
    public boolean done;
    public Object value;
    public Throwable exception;

    public void set(Object value) {
        // The first call of set or setException wins; later calls are dropped without error.
        if (!done) {
            done = true;
            this.value = value;
        }
    }

    public void setException(Throwable t) {
        if (!done) {
            done = true;
            exception = t;
        }
    }
}
