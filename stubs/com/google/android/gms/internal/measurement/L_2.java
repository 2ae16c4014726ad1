// Stand-in for the measurement service's result callback, which the calling app hands in.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Receives one result of the measurement service. */
public interface L_2 {
    void onResult(Bundle result);
}
