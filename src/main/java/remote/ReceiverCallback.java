/*
 * Turns connectivity broadcasts into reachability updates for a RemoteStore, run at once as a
 * DispatchTask of kind 27.
 */
package remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import app.dispatch.DispatchTask;

/** Reports connectivity broadcasts to a RemoteStore as reachability changes. */
public class ReceiverCallback extends BroadcastReceiver {
    public final RemoteStore store;

    public ReceiverCallback(RemoteStore store) {
        this.store = store;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the no-connectivity extra defaults to false, so it is reported as
        // REACHABLE.
        boolean lost = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        new DispatchTask(27, store, lost ? Reachability.UNREACHABLE : Reachability.REACHABLE).run();
    }
}
