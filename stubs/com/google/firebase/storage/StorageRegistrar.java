// Stand-in for the Storage component registrar: only the factory that builds the component.
package com.google.firebase.storage;

/** Registrar whose factory a() builds the Storage component from a container. */
public class StorageRegistrar {
    public final t2.p_2 blockingExecutor;

    public StorageRegistrar(t2.p_2 blockingExecutor) {
        this.blockingExecutor = blockingExecutor;
    }

    /** The component: the container's app and the executor registered under blockingExecutor. */
    public static Object a(StorageRegistrar registrar, u.v0_2 container) {
        return new FirebaseStorage((j2.h) container.b(j2.h.class),
            (java.util.concurrent.Executor) container.e(registrar.blockingExecutor));
    }
}
