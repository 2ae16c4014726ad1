package C1;

/** Wall clock of the event store. */
public interface Clock {
    /**
     * Its value seeds last_metrics_upload_ms when the store's schema is first created.
     */
    long d();
}
