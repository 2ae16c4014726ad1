// Stand-in for the measurement service: a plain Service whose field a is the measurement core.
package com.google.android.gms.measurement.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.analytics.MeasurementCore;

/** Plain service that builds the measurement core when it is created. */
public class AppMeasurementDynamiteService extends Service {
    public MeasurementCore a;

    @Override
    public void onCreate() {
        a = new MeasurementCore(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
