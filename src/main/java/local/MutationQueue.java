package local;

import com.google.protobuf.ByteString;
import java.util.ArrayList;
import java.util.List;
import mutation.MutationBatch;

/** One user's queue of pending mutation batches and the last write-stream token. */
public class MutationQueue {
    public final List<MutationBatch> batches = new ArrayList<>();
    public ByteString streamToken = ByteString.EMPTY;

    public int lastBatchId() {
        // An empty queue reports -1; otherwise the id of the last batch in list order.
        return batches.isEmpty() ? -1 : batches.get(batches.size() - 1).batchId;
    }

    public List<MutationBatch> allBatches() {
        // A copy, so callers may change the returned list without touching the queue.
        return new ArrayList<>(batches);
    }

    public void setStreamToken(ByteString token) {
        streamToken = token;
    }

    /** An empty queue starts without a stream token. */
    public void start() {
        if (batches.isEmpty()) {
            streamToken = ByteString.EMPTY;
        }
    }
}
