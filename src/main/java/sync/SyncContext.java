package sync;

import local.LocalStore;

/** The sync state, local store and event manager of one client. */
public class SyncContext {
    public final SyncState syncState;
    public final LocalStore localStore;
    /**
     * Created per context, not taken from the sync state or the local store.
     */
    public final EventManager eventManager = new EventManager();

    public SyncContext(SyncState syncState, LocalStore localStore) {
        this.syncState = syncState;
        this.localStore = localStore;
    }
}
