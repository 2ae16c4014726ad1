package app.analytics;

import android.os.Bundle;

import delegates.DeepLinkTarget;

/** Hands results of the measurement service to the caller's callback. */
public final class ServiceDelegate extends DeepLinkTarget {
    public ServiceDelegate(MeasurementCore owner) {
        super(owner);
    }

    public void dispatch(com.google.android.gms.internal.measurement.L_2 callback, boolean flag) {
        Bundle result = new Bundle();
        // The flag reaches the callback in the result Bundle under the key "r", on the calling
        // thread.
        result.putBoolean("r", flag);
        callback.onResult(result);
    }
}
