package local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import api.AuthErrorCode;
import api.AuthException;

/** Local store database: runs SQL with bound values on an SQLiteDatabase. */
public class Database {
    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
        // Runs on every construction; IF NOT EXISTS keeps an existing bundles table and its rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS bundles (bundle_id TEXT PRIMARY KEY, schema_version INTEGER,"
                + " create_time_seconds INTEGER, create_time_nanos INTEGER, total_documents INTEGER, total_bytes INTEGER)");
    }

    /** Deletes the database file named by the persistence key and database id. */
    public static void clearPersistence(Context context, String persistenceKey, String databaseId) throws AuthException {
        // For example, key a+b and database d give the file name a+b.d.
        String name = persistenceKey + "." + databaseId;
        // A missing file is not an error; only a failed delete of an existing file throws.
        if (context.getDatabasePath(name).exists() && !context.deleteDatabase(name)) {
            throw new AuthException("Failed to clear persistence: " + name, AuthErrorCode.FAILED_PRECONDITION);
        }
    }

    public void execute(String sql, Object[] args) {
        db.execSQL(sql, args);
    }
}
