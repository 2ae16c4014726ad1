package remote;

/** Whether the network can reach the remote side. */
public enum Reachability {
    /**
     * Only two states; there is no unknown value.
     */
    REACHABLE, UNREACHABLE
}
