package mutation;

import model.EntryKey;

/** A change to one entry. */
public class Mutation {
    /**
     * Identifies the one entry the mutation changes, compared by path.
     */
    public final EntryKey key;

    public Mutation(EntryKey key) {
        this.key = key;
    }
}
