package mutation;

import java.util.List;

/** Mutations written together, under one batch id. */
public class MutationBatch {
    public final int batchId;
    public final List<Mutation> mutations;

    public MutationBatch(int batchId, List<Mutation> mutations) {
        this.batchId = batchId;
        // The list is kept as passed, not copied, so later changes to it show through.
        this.mutations = mutations;
    }
}
