package app.transport;

import android.content.Context;

/** The context and instance manager the host API handlers share. */
public class ApiRegistrar {
    public final Context context;
    public final InstanceManager instanceManager = new InstanceManager();

    public ApiRegistrar(Context context) {
        this.context = context;
    }
}
