package local;

import java.util.ArrayList;

/** Transaction body: kind 0 starts the index manager, kind 1 the mutation queue, of the current user. */
public class QueueTask implements Runnable {
    public final LocalStore store;
    public final int kind;

    public QueueTask(LocalStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // Reuses the user's index list when one exists, so repeated starts share it.
            store.indexes = store.userIndexes.computeIfAbsent(store.user, u -> new ArrayList());
        } else {
            // Any kind other than 0 starts the mutation queue.
            store.mutationQueue.start();
        }
    }
}
