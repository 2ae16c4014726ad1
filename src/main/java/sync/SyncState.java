/*
 * Shares the remote and local stores with the rest of sync, tracks the current user, which can be
 * replaced, and keeps lists of TaskCompleters for pending writes, keyed by batch id.
 */
package sync;

import auth.Credential;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import local.LocalStore;
import remote.RemoteStore;
import tasks.TaskCompleter;
import util.Acceptor;

/** Sync engine state: current user, write waiters by batch id, and the views fed changed documents. */
public class SyncState {
    public final RemoteStore remoteStore;
    public final LocalStore localStore;
    public final HashMap<Integer, List<TaskCompleter>> pendingWriteTasks = new HashMap<>();
    public Credential currentUser;
    public final List<Acceptor> views = new ArrayList<>();

    public SyncState(RemoteStore remoteStore, LocalStore localStore, Credential currentUser) {
        this.remoteStore = remoteStore;
        this.localStore = localStore;
        this.currentUser = currentUser;
    }

    /**
     * Passes the same changes map to every view in registration order; remoteEvent is not used
     * here.
     */
    public void applyChanges(Map changes, Object remoteEvent) {
        for (Acceptor view : views) {
            view.accept(changes);
        }
    }
}
