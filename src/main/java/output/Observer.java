package output;

/** Told when the observed value changes. */
public interface Observer {
    /**
     * Takes no argument, so the changed value is not passed along.
     */
    void onChanged();
}
