package api;

/** Listener registered for a query's snapshots. */
public interface QueryListener {
}
