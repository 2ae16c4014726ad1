package streams;

import app.camera.internal.UseCaseNode;

import java.util.HashSet;

/** Streams that share one capture: their use-case nodes. */
public class StreamGroup {
    /**
     * A hash set, so a node joins at most once and in no order.
     */
    public final HashSet<UseCaseNode> children = new HashSet<>();
}
