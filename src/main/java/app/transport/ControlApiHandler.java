package app.transport;

/** Host API that creates camera-control objects (keys, metering point factories, sizes). */
public class ControlApiHandler implements HostApi {
    public final ApiRegistrar registrar;

    /**
     * Shares the registrar's context and instance manager with the other handlers.
     */
    public ControlApiHandler(ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
