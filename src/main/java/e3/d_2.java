package e3;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** Component built from the container: context, app key, provider, deferred handle and executor. */
public class d_2 {
    public final Context context;
    public final String key;
    public final Supplier<Object> provider;
    public final Supplier<Object> deferred;
    public final Executor executor;

    /**
     * provider and deferred are stored as given; nothing is fetched from them until they are
     * called.
     */
    public d_2(Context context, String key, Supplier<Object> provider, Supplier<Object> deferred, Executor executor) {
        this.context = context;
        this.key = key;
        this.provider = provider;
        this.deferred = deferred;
        this.executor = executor;
    }
}
