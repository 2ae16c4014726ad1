// Stand-in for the Firestore client entry point: only the values that name its local persistence.
package com.google.firebase.firestore;

import android.content.Context;

/** Holds the app context (b), the persistence key (c) and the database id (d) of one instance. */
public class FirebaseFirestore {
    public final Context b;
    public final String c;
    public final String d;

    public FirebaseFirestore(Context context, String persistenceKey, String databaseId) {
        this.b = context;
        this.c = persistenceKey;
        this.d = databaseId;
    }
}
