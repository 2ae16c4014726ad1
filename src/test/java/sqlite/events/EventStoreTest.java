/*
 * Checks a SQLite event store through DispatchingCallback jobs and reads its tables back with raw
 * SQL: events, event_payloads, event_metadata and dropped_events. The trailing number picks the
 * job: inserting an event, loading cursor rows, building metrics from dropped counts, or
 * persisting an event and scheduling an upload. The shared store has a clock fixed at 5000 and the
 * id app-1, and the metrics test expects both back.
 */
package sqlite.events;

import static org.junit.Assert.*;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import v1.Priority;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final C1.i_2 store = new C1.i_2(context, "events.db", () -> 5000L, new C1.a_2(1_000_000, 4), () -> "app-1");
    private final v1.i_2 dest = new v1.i_2("cct", new byte[]{1}, Priority.DEFAULT);

    private static v1.h event(String name, byte[] payload) {
        // Each event carries one metadata pair k=v and the encoding json, which the metadata count
        // and the loaded payload checks rely on.
        return new v1.h(name, 7, new v1.k_2(new s1.b_2("json"), payload), 1L, 2L, Map.of("k", "v"), 3, "p", null, null);
    }

    private List<C1.b_2> load() {
        ArrayList out = new ArrayList();
        // Only rows under the context id that C1.i_2.b resolves for dest come back.
        Cursor c = store.a().rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code,"
                + " inline, product_id, pseudonymous_id, experiment_ids_clear_blob, experiment_ids_encrypted_blob FROM events"
                + " WHERE context_id = ?", new String[]{String.valueOf(C1.i_2.b(store.a(), dest))});
        // Selector 3 copies every cursor row into out and returns null. The tests expect the rows
        // in insert order.
        assertNull(new DispatchingCallback(store, dest, out, 3).apply_2(c));
        return out;
    }

    private static long count(C1.i_2 store, String sql) {
        return store.a().compileStatement(sql).simpleQueryForLong();
    }

    @Test
    public void storesAndLoadsPayloads() {
        byte[] small = {1, 2, 3};
        byte[] big = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        // The first insert runs directly on the database and the second through store.e. Both
        // return the ids that the loaded rows must carry.
        Object first = new DispatchingCallback(store, event("a", small), dest, 2).apply_2(store.a());
        Object second = store.e(new DispatchingCallback(store, event("b", big), dest, 2));
        // The 3-byte and 9-byte payloads together yield three event_payloads rows, and each event
        // adds one k=v metadata row.
        assertEquals(3, count(store, "SELECT COUNT(*) FROM event_payloads"));
        assertEquals(2, count(store, "SELECT COUNT(*) FROM event_metadata WHERE value = 'v'"));
        List<C1.b_2> events = load();
        assertEquals(first, events.get(0).a);
        assertEquals(second, events.get(1).a);
        assertArrayEquals(small, events.get(0).c.c.b);
        assertArrayEquals(big, events.get(1).c.c.b);
        assertEquals("json", events.get(1).c.c.a.a);
    }

    @Test
    public void fullStoreDropsTheEvent() {
        // With C1.a_2(1, 4) the insert returns -1 and writes no event row. It counts one drop
        // under reason 2 for transport a.
        C1.i_2 full = new C1.i_2(context, "full.db", () -> 0L, new C1.a_2(1, 4), () -> "");
        assertEquals(-1L, new DispatchingCallback(full, event("a", new byte[1]), dest, 2).apply_2(full.a()));
        assertEquals(0, count(full, "SELECT COUNT(*) FROM events"));
        assertEquals(1, count(full, "SELECT dropped_count FROM dropped_events WHERE transport_name = 'a' AND reason = 2"));
    }

    @Test(expected = NullPointerException.class)
    public void nullTransportNameStopsTheRead() {
        store.e(new DispatchingCallback(store, event("a", new byte[1]), dest, 2));
        // A null transport_name makes the load throw NullPointerException instead of skipping the
        // row.
        store.a().execSQL("UPDATE events SET transport_name = NULL");
        load();
    }

    @Test
    public void buildsMetrics() {
        // Drops of 3 and 2 for the same reason and transport merge into a count of 5. The raw row
        // with reason 9 maps to REASON_UNKNOWN, and ORDER BY reason puts it second.
        store.m(3, y1.c_2.MESSAGE_TOO_OLD, "a");
        store.m(2, y1.c_2.MESSAGE_TOO_OLD, "a");
        store.a().execSQL("INSERT INTO dropped_events VALUES ('a', 9, 4)");
        u.r0_2 builder = new u.r0_2();
        builder.b = new ArrayList();
        Cursor c = store.a().rawQuery("SELECT transport_name, reason, dropped_count FROM dropped_events ORDER BY reason", null);
        y1.a_2 metrics = (y1.a_2) new DispatchingCallback(store, new HashMap(), builder, 4).apply_2(c);
        // Both time fields equal the fixed clock value of 5000.
        assertEquals(5000L, metrics.a.a);
        assertEquals(5000L, metrics.a.b);
        List<y1.d_2> drops = ((y1.e_2) metrics.b.get(0)).b;
        assertEquals(5, drops.get(0).a);
        assertEquals(y1.c_2.MESSAGE_TOO_OLD, drops.get(0).b);
        assertEquals(y1.c_2.REASON_UNKNOWN, drops.get(1).b);
        assertEquals(C1.a_2.f.a, metrics.c.a.b);
        assertEquals("app-1", metrics.d);
    }

    @Test
    public void persistsAndSchedules() {
        String tag = B.e_2.w("SQLiteEventStore");
        // Makes Log.isLoggable report DEBUG for this tag, so the storing message is logged and can
        // be read back.
        ShadowLog.setLoggable(tag, Log.DEBUG);
        A1.c_2 scheduler = new A1.c_2(store, new A1.UploadScheduler(context, new ComponentName(context, "Upload")));
        // Selector 0 stores the event and schedules a job whose extras carry dest's name cct as
        // backendName.
        assertNull(new DispatchingCallback(scheduler, dest, event("a", new byte[]{5}), 0).e());
        assertEquals(1, load().size());
        assertEquals("cct", context.getSystemService(JobScheduler.class).getAllPendingJobs().get(0).getExtras()
                .getString("backendName"));
        assertTrue(ShadowLog.getLogsForTag(tag).get(0).msg.startsWith("Storing event with priority=DEFAULT, name=a"));
    }
}
