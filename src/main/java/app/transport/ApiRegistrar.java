package app.transport;

import android.content.Context;

/** The context and instance manager the host API handlers share. */
public class ApiRegistrar {
    public final Context context;
    public final InstanceManager instanceManager;

    /**
     * One instance is shared by the handlers, so all of them see the same instances.
     */
    public ApiRegistrar(Context context, InstanceManager instanceManager) {
        this.context = context;
        this.instanceManager = instanceManager;
    }
}
