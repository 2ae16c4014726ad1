package sync;

import api.AuthException;

/** Receives snapshots or an error. */
public interface SnapshotListener {
    /**
     * Called with a snapshot value or with an error.
     */
    void onEvent(Object value, AuthException error);
}
