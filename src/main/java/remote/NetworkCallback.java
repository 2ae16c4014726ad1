/*
 * Passes Android network callbacks to a RemoteStore: each available or lost network runs a
 * DispatchTask of kind 27 at once, on the callback's own thread, with REACHABLE or UNREACHABLE.
 */
package remote;

import android.net.ConnectivityManager;
import android.net.Network;
import app.dispatch.DispatchTask;

/** Reports network availability to a RemoteStore as reachability changes. */
public class NetworkCallback extends ConnectivityManager.NetworkCallback {
    public final RemoteStore store;

    public NetworkCallback(RemoteStore store) {
        this.store = store;
    }

    @Override
    public void onAvailable(Network network) {
        new DispatchTask(27, store, Reachability.REACHABLE).run();
    }

    @Override
    public void onLost(Network network) {
        new DispatchTask(27, store, Reachability.UNREACHABLE).run();
    }
}
