package remote;

import rpc.Status;
import util.Acceptor;

/** A remote stream: started or not, with its own backoff; close reports the status to its listener. */
public class GrpcStream {
    public boolean started;
    public StreamStatus state;
    public final Backoff backoff = new Backoff();
    public final Acceptor listener;

    public GrpcStream(Acceptor listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void reset() {
        // Resets only the backoff; the started flag and last close state are left unchanged.
        backoff.setState(1);
    }

    public void close(StreamStatus status, Status error) {
        // Marked stopped before the listener runs, so the listener already sees it stopped.
        started = false;
        state = status;
        listener.accept(error);
    }
}
