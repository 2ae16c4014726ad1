/*
 * Holds the network-enabled flag and two streams, and starts or stops both streams together with
 * the flag; its own backoff is separate from each stream's.
 */
package remote;

/** Remote side: two streams run while the network is enabled. */
public class RemoteStore {
    public boolean networkEnabled;
    public final Backoff backoff = new Backoff();
    public final GrpcStream primaryStream;
    public final GrpcStream secondaryStream;

    public RemoteStore(GrpcStream primaryStream, GrpcStream secondaryStream) {
        this.primaryStream = primaryStream;
        this.secondaryStream = secondaryStream;
    }

    /**
     * Clears the flag before stopping the streams; neither call changes any backoff state.
     */
    public void disableNetwork() {
        networkEnabled = false;
        primaryStream.stop();
        secondaryStream.stop();
    }

    public void enableNetwork() {
        networkEnabled = true;
        primaryStream.start();
        secondaryStream.start();
    }
}
