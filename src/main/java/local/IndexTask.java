package local;

import java.util.ArrayList;

/** Transaction body that sets the index configuration of the store's current user. */
public class IndexTask implements Runnable {
    public final LocalStore store;
    public final ArrayList indexes;

    /**
     * kind is ignored.
     */
    public IndexTask(LocalStore store, ArrayList indexes, int kind) {
        this.store = store;
        this.indexes = indexes;
    }

    @Override
    public void run() {
        // Clears the list in place, so the list held in userIndexes changes too.
        store.indexes.clear();
        store.indexes.addAll(indexes);
    }
}
