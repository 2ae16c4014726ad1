/*
 * Owns the event store's SQLite database. It opens the database lazily under the context's
 * database path and creates the six tables on first open. It then offers transactional execution,
 * lookup of a destination's transport_contexts row, and counting of dropped events. e and m reach
 * the database through a(), so the schema always exists before their queries run.
 */
package C1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

/** Event store over a SQLite database: its schema, transactions, context lookup and drop counts. */
public final class i_2 {
    public static final s1.b_2 e0 = new s1.b_2("proto");
    /**
     * The tables hold destination contexts, events with inline payloads, payload chunks keyed by
     * event and sequence number, event metadata, one global state row, and drop counters keyed by
     * transport and reason.
     */
    private static final String[] SCHEMA = {
        "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER,"
            + " next_request_ms INTEGER, extras TEXT)",
        "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT, timestamp_ms INTEGER,"
            + " uptime_ms INTEGER, payload_encoding TEXT, code INTEGER, num_attempts INTEGER, inline BOOLEAN, payload BLOB,"
            + " product_id INTEGER, pseudonymous_id TEXT, experiment_ids_clear_blob BLOB, experiment_ids_encrypted_blob BLOB)",
        "CREATE TABLE event_payloads (event_id INTEGER, sequence_num INTEGER, bytes BLOB, PRIMARY KEY (event_id, sequence_num))",
        "CREATE TABLE event_metadata (event_id INTEGER, name TEXT, value TEXT)",
        "CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)",
        "CREATE TABLE dropped_events (transport_name TEXT, reason INTEGER, dropped_count INTEGER,"
            + " PRIMARY KEY (transport_name, reason))",
    };
    public final Context context;
    public final String name;
    public final Clock Y;
    public final a_2 c0;
    public final d3.n_2 d0;
    /**
     * Null until the first call to a(); read and written only inside that synchronized method.
     */
    private SQLiteDatabase db;

    public i_2(Context context, String name, Clock clock, a_2 limits, d3.n_2 appIdSupplier) {
        this.context = context;
        this.name = name;
        this.Y = clock;
        this.c0 = limits;
        this.d0 = appIdSupplier;
    }

    /** The writable database, opened (and given its schema) on first use. */
    public synchronized SQLiteDatabase a() {
        // The synchronized method keeps two threads from opening the database at the same time.
        if (db == null) {
            db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
            // Version 0 marks a fresh file. The tables, the global state row holding the clock's
            // current time, and version 1 are written in one transaction, so either all of them
            // land or none do.
            if (db.getVersion() == 0) {
                db.beginTransaction();
                try {
                    for (String sql : SCHEMA) {
                        db.execSQL(sql);
                    }
                    db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{Y.d()});
                    db.setVersion(1);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        }
        return db;
    }

    /** Runs fn on the database in one transaction and returns its result. */
    public Object e(D1.b_2 fn) {
        SQLiteDatabase database = a();
        database.beginTransaction();
        try {
            // fn receives the SQLiteDatabase as its input. If fn throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back all of fn's writes.
            Object result = fn.apply_2(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Row id of the destination's transport_contexts row, or null when there is none. */
    public static Long b(SQLiteDatabase db, v1.i_2 destination) {
        // Extras are matched in their Base64 form, the same form UploadScheduler puts in job
        // extras. Null extras need IS NULL, since = never matches NULL in SQL.
        String extras = destination.b == null ? null : Base64.encodeToString(destination.b, Base64.DEFAULT);
        String priority = String.valueOf(F1.a_2.a(destination.c));
        Cursor cursor = extras == null
                ? db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras IS NULL",
                        new String[]{destination.a, priority})
                : db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras = ?",
                        new String[]{destination.a, priority, extras});
        try {
            // Only the first matching row is read; when no row matches, the result is null.
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Adds count dropped events of the transport for the reason. */
    public void m(long count, y1.c_2 reason, String transportName) {
        SQLiteDatabase database = a();
        // This creates the counter at 0 when the (transport, reason) pair is new, and the primary
        // key makes IGNORE skip existing pairs. The UPDATE then always finds exactly one row.
        // Reason is stored as its enum ordinal. Adding 3 and then 2 for the same pair leaves
        // dropped_count at 5.
        database.execSQL("INSERT OR IGNORE INTO dropped_events VALUES (?, ?, 0)", new Object[]{transportName, reason.ordinal()});
        database.execSQL("UPDATE dropped_events SET dropped_count = dropped_count + ? WHERE transport_name = ? AND reason = ?",
                new Object[]{count, transportName, reason.ordinal()});
    }
}
