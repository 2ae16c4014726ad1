package remote;

/** Online state of the remote side: 1 unknown (reset), 2 online, 3 offline. */
public class Backoff {
    /**
     * Starts unknown (1), the same value a stream reset sets.
     */
    public int state = 1;

    public void setState(int state) {
        this.state = state;
    }
}
