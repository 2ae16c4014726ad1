// Stand-in for the Storage component: the app it belongs to and its executor.
package com.google.firebase.storage;

/** Storage component of one app. */
public class FirebaseStorage {
    public final j2.h app;
    public final java.util.concurrent.Executor executor;

    public FirebaseStorage(j2.h app, java.util.concurrent.Executor executor) {
        this.app = app;
        this.executor = executor;
    }
}
