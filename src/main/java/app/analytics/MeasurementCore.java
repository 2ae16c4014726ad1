/*
 * Creates each component as a field, then starts the logger, scheduler, events and locale info, in
 * that order, in the constructor. getEvents and checkInitialized refuse a component that has not
 * started. It also serves as the MeasurementContext, handing out its clock, logger and Context.
 */
package app.analytics;

import android.content.Context;

/** The measurement core: builds its components from an app Context and starts them. */
public class MeasurementCore implements MeasurementContext {
    public final Context context;
    public final AppClock clock = new AppClock();
    public final AppConfig appConfig = new AppConfig();
    public final AppPrefs appPrefs;
    /**
     * Field initializers run before the constructor body, so these components exist before
     * initialize is called; they receive this core while its context and prefs are still unset.
     */
    public final DiagnosticLogger diagnosticLogger = new DiagnosticLogger(this);
    public final Scheduler scheduler = new Scheduler(this);
    public final MeasurementEvents events = new MeasurementEvents(this);
    public final ServiceDelegate delegate = new ServiceDelegate(this);
    public final LocaleInfo localeInfo = new LocaleInfo(this);
    public Boolean appFlag;
    public boolean disabled;

    public MeasurementCore(Context context) {
        this.context = context;
        this.appPrefs = new AppPrefs(context);
        // A second initialize on the same component throws IllegalStateException, so each of these
        // is started exactly once here.
        diagnosticLogger.initialize();
        scheduler.initialize();
        events.initialize();
        localeInfo.initialize();
    }

    public static void checkNotNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Throws if the component is null or its initialize has not run; getEvents relies on this
     * before returning events.
     */
    public static void checkInitialized(MeasurementComponent component) {
        checkNotNull(component);
        component.ensureReady();
    }

    public boolean isDisabled() {
        return disabled;
    }

    public MeasurementEvents getEvents() {
        checkInitialized(events);
        return events;
    }

    @Override
    public AppClock clock() {
        return clock;
    }

    @Override
    public DiagnosticLogger logger() {
        return diagnosticLogger;
    }

    @Override
    public Context context() {
        return context;
    }
}
