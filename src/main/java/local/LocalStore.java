/*
 * Tracks the active user. It keeps one mutation queue and one index list per user, reusing them
 * when a user comes back, alongside shared persistence, documents and bundle cache.
 */
package local;

import auth.Credential;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import video.ResultSink;

/** Local data of the current user: mutation queue and indexes per user, documents and bundle cache. */
public class LocalStore {
    public Credential user;
    public MutationQueue mutationQueue;
    public List indexes;
    public final Map<Credential, MutationQueue> queues = new HashMap<>();
    public final Map<Credential, List> userIndexes = new HashMap<>();
    public final Persistence persistence = new Persistence();
    public final DocumentStore documents = new DocumentStore();
    public final ResultSink bundleCache;

    public LocalStore(Credential user, ResultSink bundleCache) {
        this.bundleCache = bundleCache;
        // This runs before the indexes line, so user and mutationQueue are already set when
        // indexes is picked.
        switchUser(user);
        // indexes is picked for the first user only. switchUser does not change it.
        indexes = userIndexes.computeIfAbsent(user, u -> new ArrayList());
    }

    public void switchUser(Credential user) {
        this.user = user;
        // Returning to a user gives back that user's existing queue instead of creating a new one.
        mutationQueue = queues.computeIfAbsent(user, u -> new MutationQueue());
    }
}
