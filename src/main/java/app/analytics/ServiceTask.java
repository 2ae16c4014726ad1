/*
 * Runnable that does one of two jobs on a measurement service, chosen by the type code given at
 * construction. Type 0 initializes and resets the event component, reads its current session and
 * posts a callback task carrying that session. Any other type hands the callback to the service
 * delegate together with the core's boolean flag.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;

import callbacks.EventCallbackTask;

public final class ServiceTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.L_2 callback;
    public final int type;

    public ServiceTask(AppMeasurementDynamiteService appMeasurementDynamiteService, com.google.android.gms.internal.measurement.L_2 callback, int type) {
        this.type = type;
        switch (this.type) {
            case 1:
                this.callback = callback;
                // Only type 1 rejects a null service at construction; with other types a null
                // service fails later, when run dereferences it.
                Objects.requireNonNull(appMeasurementDynamiteService);
                this.service = appMeasurementDynamiteService;
                break;
            default:
                this.callback = callback;
                this.service = appMeasurementDynamiteService;
                break;
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MeasurementEvents measurementEvents = this.service.a.getEvents();
                measurementEvents.ensureInitialized();
                measurementEvents.resetState();
                SessionInfo sessionInfo = measurementEvents.getSession(false);
                // The callback is not invoked here; it is wrapped in a task with code 8 and posted
                // through the events component.
                measurementEvents.post(new EventCallbackTask(measurementEvents, sessionInfo, this.callback, 8));
                break;
            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
                ServiceDelegate serviceDelegate = appMeasurementDynamiteService.a.delegate;
                MeasurementCore.checkNotNull(serviceDelegate);
                MeasurementCore measurementCore = appMeasurementDynamiteService.a;
                // A null flag counts as false.
                boolean appFlag = measurementCore.appFlag != null && measurementCore.appFlag.booleanValue();
                serviceDelegate.dispatch(this.callback, appFlag);
                break;
        }
    }
}
