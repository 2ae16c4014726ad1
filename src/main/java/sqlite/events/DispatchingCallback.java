/*
 * Bundles several unrelated callbacks into one class that holds three untyped references (owner,
 * argument, extra) and an integer kind; each interface method casts those references to the types
 * it expects, and apply_2, Q and get switch on kind to pick a branch. The SQLite branches write
 * one event with its transport context, payload chunks and metadata, read events back while
 * reassembling chunked payloads, and build dropped-event metrics with the current database size.
 * The other methods forward a finished task to a completion source, store an event and then
 * schedule its destination, open a camera capture session, hand a Flutter texture surface to a
 * surface request, set up a video encoder for a completer, and apply target and document changes
 * to a local store. Because the fields are untyped, a wrong kind or argument order only fails
 * later, at a cast.
 */
package sqlite.events;

import A1.c_2;
import A1.d_2;

import B.I0_2;
import B.t0_2;

import C1.g_2;
import C1.i_2;

import C2.u0_2;

import G.N0_2;
import G.P_2;
import G.Y_2;
import G.p0_2;
import G.r0_2;

import I.r_2;

import Q.h;

import T2.F_2;

import W2.H_2;
import W2.I_2;

import Y2.T_2;
import Y2.U_2;

import Z4.s_2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import app.transport.j0_2;

import c2.q_2;

import com.google.firebase.firestore.FirebaseFirestore;

import d0.A_2;
import d0.k_2;
import d0.o_2;
import d0.y_2;
import d0.z;

import d3.n_2;
import d3.p_2;

import h0.j_2;
import h0.l_2;

import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import u.B0;
import u.E0_2;
import u.V_2;
import u.d0_2;
import u.e0_2;
import u.x_2;

import w.v_2;

import x3.C_2;

/**
 * Groups several small callbacks in one class; {@code kind} selects the one an instance runs.
 */
public final class DispatchingCallback implements D1.b_2, c2.a_2, g_2, j_2, n_2, p_2, t0_2, K.a_2 {
    /**
     * Chooses the branch in apply_2 (2, 3, 4, otherwise default), Q (5, otherwise default) and get
     * (9, otherwise default); a, e, apply and c never read it.
     */
    public final int kind;
    /**
     * Each branch casts owner, argument and extra to its own types, so callers must fill them in
     * the exact order that branch reads them.
     */
    public final Object owner;
    public final Object argument;
    public final Object extra;

    /**
     * Takes the event before the destination but stores the event in extra and the destination in
     * argument, which is the layout case 2 of apply_2 reads; e() builds its kind 2 callback
     * through this constructor.
     */
    public DispatchingCallback(i_2 sqliteEventStore, Object event, v1.i_2 destination, int kind) {
        this.kind = kind;
        this.owner = sqliteEventStore;
        this.extra = event;
        this.argument = destination;
    }

    /**
     * The parameter is a SQLiteDatabase for kind 2, a Cursor for kinds 3 and 4, and a transaction
     * object for any other kind.
     */
    @Override // D1.b_2
    public final Object apply_2(Object obj) {
        y1.c_2 cacheFull = y1.c_2.CACHE_FULL;
        Object input = this.argument;
        Object extraValue = this.extra;
        Object target = this.owner;
        switch (this.kind) {
            case 2: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                i_2 sqliteEventStore = (i_2) target;
                // The database size is page_count times page_size, so 1,000 pages of 4,096 bytes
                // give 4,096,000 bytes, compared with the store's limit in c0.a.
                long pageCount = sqliteEventStore.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long byteSize = sqliteEventStore.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                C1.a_2 sizeLimits = sqliteEventStore.c0;
                long maxStorage = sizeLimits.a;
                v1.h event = (v1.h) extraValue;
                String transportName = event.a;
                Long rowId;
                // At or above the limit nothing is inserted: one drop with reason CACHE_FULL is
                // recorded for the transport name through m, and -1 is returned in place of a row
                // id.
                if (byteSize >= maxStorage) {
                    sqliteEventStore.m(1L, cacheFull, transportName);
                    rowId = -1L;
                } else {
                    v1.i_2 destination = (v1.i_2) input;
                    // An existing transport_contexts row for the destination is reused; otherwise
                    // one is inserted with next_request_ms 0, and extras are Base64-encoded only
                    // when they are present.
                    Long contextId = i_2.b(database, destination);
                    long contextRowId;
                    if (contextId != null) {
                        contextRowId = contextId;
                    } else {
                        ContentValues contextValues = new ContentValues();
                        contextValues.put("backend_name", destination.a);
                        contextValues.put("priority", F1.a_2.a(destination.c));
                        contextValues.put("next_request_ms", 0);
                        byte[] extras = destination.b;
                        if (extras != null) {
                            contextValues.put("extras", Base64.encodeToString(extras, Base64.DEFAULT));
                        }
                        contextRowId = database.insert("transport_contexts", null, contextValues);
                    }
                    v1.k_2 encodedPayload = event.c;
                    byte[] payloadBytes = encodedPayload.b;
                    int maxBlobSize = sizeLimits.e;
                    // Payloads up to maxBlobSize bytes, the limit included, go straight into the
                    // payload column; larger ones leave that column as an empty array and are
                    // split into event_payloads.
                    boolean inline = payloadBytes.length <= maxBlobSize;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("context_id", contextRowId);
                    contentValues.put("transport_name", transportName);
                    contentValues.put("timestamp_ms", event.d);
                    contentValues.put("uptime_ms", event.e);
                    contentValues.put("payload_encoding", encodedPayload.a.a);
                    contentValues.put("code", event.b);
                    contentValues.put("num_attempts", 0);
                    contentValues.put("inline", inline);
                    contentValues.put("payload", inline ? payloadBytes : new byte[0]);
                    contentValues.put("product_id", event.g);
                    contentValues.put("pseudonymous_id", event.h);
                    contentValues.put("experiment_ids_clear_blob", event.i);
                    contentValues.put("experiment_ids_encrypted_blob", event.j);
                    // The new row id keys both the payload chunks and the metadata rows written
                    // below, so those rows are only written once this insert has run.
                    long eventId = database.insert("events", null, contentValues);
                    if (!inline) {
                        // Payloads above the blob limit are stored as numbered chunks.
                        int chunkCount = (int) Math.ceil((double) payloadBytes.length / maxBlobSize);
                        for (int sequence = 1; sequence <= chunkCount; sequence++) {
                            byte[] chunkBytes = Arrays.copyOfRange(payloadBytes, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, payloadBytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", eventId);
                            chunkValues.put("sequence_num", sequence);
                            chunkValues.put("bytes", chunkBytes);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row holding the event id,
                    // the name and the value.
                    for (Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", eventId);
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    rowId = eventId;
                }
                return rowId;
            }
            case 3: {
                // Expects each row in the column order read below: id, transport name, two longs,
                // encoding, inline payload, an optional int, the inline flag, another optional
                // int, an optional string and two optional blobs.
                Cursor cursor = (Cursor) obj;
                i_2 sqliteEventStore = (i_2) target;
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    d0.c_2 eventBuilder = new d0.c_2();
                    eventBuilder.g = new HashMap<>();
                    String transportName = cursor.getString(1);
                    // A null transport name throws and ends the loop, leaving the list in extra
                    // holding only the events read before that row.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    eventBuilder.a = transportName;
                    eventBuilder.e = cursor.getLong(2);
                    eventBuilder.f = cursor.getLong(3);
                    if (inline) {
                        String encoding = cursor.getString(4);
                        // A null encoding column falls back to the shared default i_2.e0, the same
                        // rule the chunked branch applies.
                        s1.b_2 encodingName = encoding == null ? i_2.e0 : new s1.b_2(encoding);
                        byte[] blob = cursor.getBlob(5);
                        eventBuilder.d = new v1.k_2(encodingName, blob);
                    } else {
                        String encoding = cursor.getString(4);
                        s1.b_2 encodingName = encoding == null ? i_2.e0 : new s1.b_2(encoding);
                        // Chunks are read ordered by sequence_num so that joining them restores
                        // the byte order written in case 2.
                        Cursor query = sqliteEventStore.a().query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] payload;
                        try {
                            ArrayList chunks = new ArrayList<>();
                            // Reassembly takes two passes, one summing the lengths and one
                            // copying; chunks of 4,096, 4,096 and 1,808 bytes land at offsets 0,
                            // 4,096 and 8,192 of a 10,000-byte array, and no chunk rows give an
                            // empty payload.
                            int totalLength = 0;
                            while (query.moveToNext()) {
                                byte[] chunk = query.getBlob(0);
                                chunks.add(chunk);
                                totalLength += chunk.length;
                            }
                            payload = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); index++) {
                                byte[] chunk = (byte[]) chunks.get(index);
                                System.arraycopy(chunk, 0, payload, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            // The chunk cursor is closed even when reading a blob throws, so the
                            // outer cursor's loop never leaves it open.
                            query.close();
                        }
                        eventBuilder.d = new v1.k_2(encodingName, payload);
                    }
                    // Optional columns are copied only when they are not SQL NULL, so the builder
                    // keeps its defaults for missing values.
                    if (!cursor.isNull(6)) {
                        eventBuilder.b = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        eventBuilder.c = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        eventBuilder.h_2 = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        eventBuilder.i = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        eventBuilder.j = cursor.getBlob(11);
                    }
                    v1.h event = eventBuilder.c();
                    v1.i_2 destination = (v1.i_2) input;
                    // Each result pairs the stored row id with the destination from argument and
                    // is appended to the list in extra; the method returns null because that list
                    // is the output.
                    C1.b_2 persistedEvent = new C1.b_2(eventId, destination, event);
                    ((ArrayList) extraValue).add(persistedEvent);
                }
                return null;
            }
            case 4: {
                Cursor cursor = (Cursor) obj;
                i_2 sqliteEventStore = (i_2) target;
                // Rows hold a name, a reason code and a count, and are grouped by name into the
                // map passed in as argument.
                HashMap droppedByName = (HashMap) input;
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    y1.c_2 dropReason = y1.c_2.REASON_UNKNOWN;
                    // Codes 1 to 6 map to named reasons; code 0 and any other value stay
                    // REASON_UNKNOWN, and only the other values are logged.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            dropReason = y1.c_2.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            dropReason = cacheFull;
                        } else if (reasonCode == 3) {
                            dropReason = y1.c_2.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            dropReason = y1.c_2.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            dropReason = y1.c_2.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            dropReason = y1.c_2.SERVER_ERROR;
                        } else {
                            B.e_2.o("SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    reasonCode);
                        }
                    }
                    long count = cursor.getLong(2);
                    // The first row for a name creates its list, so rows ("a",1,5), ("a",2,3) and
                    // ("b",9,1) give "a" → [5 MESSAGE_TOO_OLD, 3 CACHE_FULL] and "b" → [1
                    // REASON_UNKNOWN], with one log line.
                    if (!droppedByName.containsKey(name)) {
                        droppedByName.put(name, new ArrayList<>());
                    }
                    ((List) droppedByName.get(name)).add(new y1.d_2(count, dropReason));
                }
                u.r0_2 metricsBuilder = (u.r0_2) extraValue;
                // Each name's list is wrapped unmodifiable in a y1.e_2 group and appended to the
                // builder's list in slot b.
                for (Iterator iterator = droppedByName.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    int defaultCount = y1.e_2.c;
                    new ArrayList<>();
                    String key = (String) entry.getKey();
                    List droppedEvents = Collections.unmodifiableList((List) entry.getValue());
                    y1.e_2 droppedEventGroup = new y1.e_2(key, droppedEvents);
                    ((ArrayList) metricsBuilder.b).add(droppedEventGroup);
                }
                // The value from the store's Y.d() is paired with the stored
                // last_metrics_upload_ms in a y1.g_2 that fills builder slot a.
                long now = sqliteEventStore.Y.d();
                SQLiteDatabase database = sqliteEventStore.a();
                // The read needs global_log_event_state to hold a row, because moveToNext's result
                // is not checked before getLong is called.
                database.beginTransaction();
                y1.g_2 globalState;
                try {
                    Cursor rawQuery = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]);
                    try {
                        rawQuery.moveToNext();
                        long lastUpload = rawQuery.getLong(0);
                        globalState = new y1.g_2(lastUpload, now);
                    } finally {
                        rawQuery.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                metricsBuilder.a = globalState;
                long pageCount = sqliteEventStore.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long byteSize = sqliteEventStore.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                // Here the limit comes from the static C1.a_2.f, not from the store's own c0 that
                // case 2 compares against.
                long maxStorage = C1.a_2.f.a;
                y1.f_2 storageSize = new y1.f_2(byteSize, maxStorage);
                metricsBuilder.c = new y1.b_2(storageSize);
                metricsBuilder.d = (String) sqliteEventStore.d0.get();
                // The result is assembled from the four builder slots, with the group list wrapped
                // unmodifiable.
                return new y1.a_2((y1.g_2) metricsBuilder.a, Collections.unmodifiableList((ArrayList) metricsBuilder.b),
                        (y1.b_2) metricsBuilder.c, (String) metricsBuilder.d);
            }
            default: {
                // Wraps the Firestore instance, the update function from extra and the transaction
                // in an F_2 task, then hands that task and the executor from argument to J.j_2.e,
                // returning that call's result.
                I_2 transaction = (I_2) obj;
                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) target;
                A.g_2 updateFunction = (A.g_2) extraValue;
                F_2 task = new F_2(firebaseFirestore, updateFunction, transaction, 0);
                return J.j_2.e((ThreadPoolExecutor) input, task);
            }
        }
    }

    public DispatchingCallback(Object owner, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Success forwards the result k() to d, and a non-null exception j() goes to c; with neither,
     * the first call only sets the shared flag, and t(null) runs only on a later call that finds
     * it already set.
     */
    @Override // c2.a_2
    public final Object a(c2.h task) {
        boolean successful = task.n();
        c2.i_2 taskSource = (c2.i_2) this.owner;
        if (successful) {
            taskSource.d(task.k());
        } else if (task.j() != null) {
            taskSource.c(task.j());
        } else if (((AtomicBoolean) this.argument).getAndSet(true)) {
            ((q_2) ((W3.a_2) ((W3.g_2) this.extra).Y).Y).t(null);
        }
        // Always returns J.j_2.p(null), whichever branch ran.
        return J.j_2.p(null);
    }

    /**
     * Logs at DEBUG level only when that tag is loggable, then persists the event before
     * scheduling its destination, so the schedule call comes after the write.
     */
    @Override // C1.g_2
    public final Object e() {
        c_2 scheduler = (c_2) this.owner;
        i_2 sqliteEventStore = (i_2) scheduler.d;
        v1.i_2 destination = (v1.i_2) this.argument;
        v1.h event = (v1.h) this.extra;
        String tag = B.e_2.w("SQLiteEventStore");
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "Storing event with priority=" + destination.c + ", name=" + event.a + " for destination " + destination.a);
        }
        // Runs the kind 2 branch of apply_2 through the store's e, with the event and destination
        // in the order the first constructor expects.
        sqliteEventStore.e(new DispatchingCallback(sqliteEventStore, event, destination, 2));
        scheduler.a.a(destination, 1, false);
        return null;
    }

    @Override // K.a_2
    public final i2.c_2 apply(Object obj) {
        e0_2 captureSession = (e0_2) this.owner;
        G.I0_2 captureSetup = (G.I0_2) this.argument;
        CameraDevice cameraDevice = (CameraDevice) this.extra;
        List surfaceList = (List) obj;
        K.l_2 result;
        synchronized (captureSession.a_3) {
            int state = x_2.i(captureSession.j);
            if (state == 0 || state == 7 || state == 2) {
                String message = "openCaptureSession() should not be possible in state: ".concat(x_2.k(captureSession.j));
                IllegalStateException exception = new IllegalStateException(message);
                return new K.l_2(1, exception);
            }
            if (state == 3) {
                // Surfaces are paired with the declarations in h by index, so surfaceList must
                // follow h's order and must not be longer than h.
                captureSession.g.clear();
                for (int index = 0; index < surfaceList.size(); index++) {
                    captureSession.g.put((Y_2) captureSession.h.get(index), (Surface) surfaceList.get(index));
                }
                // The session is moved to state 7 through p before anything is configured.
                captureSession.p(7);
                u0_2.g("CaptureSession", "Opening capture session.");
                d0_2 captureStage = captureSession.c;
                List sessionStages = captureSetup.d;
                // The combined stage wraps the session's c stage and a new stage built from
                // captureSetup.d; it is stored into the state holder's f below.
                List asList = Arrays.asList(new B0[]{captureStage, new d0_2(1, sessionStages)});
                d0_2 sequenceStage = new d0_2(2, asList);
                Object defaultConfig = t.a_2.Y;
                P_2 repeatingConfig = captureSetup.g;
                G.u0_2 configOptions = repeatingConfig.b;
                A.i_2 camera2Config = new t.a_2(configOptions);
                Set surfaces = new HashSet<>();
                p0_2.e();
                ArrayList callbacks = new ArrayList<>();
                r0_2.a();
                // Surfaces, options, template type, callbacks, both flags and a copy of the tag
                // map are taken from the repeating config and used later to build the capture
                // request.
                surfaces.addAll(repeatingConfig.a);
                p0_2 implementationOptions = p0_2.f(repeatingConfig.b);
                int templateType = repeatingConfig.c;
                callbacks.addAll(repeatingConfig.e);
                boolean repeatingFlag = repeatingConfig.f;
                ArrayMap tagMap = new ArrayMap<>();
                N0_2 parameters = repeatingConfig.g;
                for (String str : (Set<String>) parameters.a.keySet()) {
                    tagMap.put(str, parameters.a.get(str));
                }
                N0_2 mutableParameters = new r0_2(tagMap);
                boolean enabledFlag = repeatingConfig.d;
                Map outputMap = new HashMap<>();
                // Prebuilt outputs are used only when s is set and the device runs API level
                // VANILLA_ICE_CREAM or newer; elsewhere the map stays empty.
                if (captureSession.s && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    outputMap = e0_2.d(e0_2.h(captureSetup.a), captureSession.g);
                }
                ArrayList outputConfigs = new ArrayList<>();
                G.f_2 cameraIdKey = t.a_2.f0;
                String physicalCameraId = (String) camera2Config.X.K(cameraIdKey, null);
                ArrayList outputs = captureSetup.a;
                int size = outputs.size();
                int outputIndex = 0;
                while (outputIndex < size) {
                    Object item = outputs.get(outputIndex);
                    outputIndex++;
                    G.k_2 outputDeclaration = (G.k_2) item;
                    w.i_2 output;
                    if (captureSession.s && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        output = (w.i_2) outputMap.get(outputDeclaration);
                    } else {
                        output = null;
                    }
                    // A missing prebuilt output is built through g with the physical camera id,
                    // and gets the stream use case from m when one is stored for that
                    // declaration's surface.
                    if (output == null) {
                        output = captureSession.g(outputDeclaration, captureSession.g, physicalCameraId);
                        if (captureSession.m.containsKey(outputDeclaration.a)) {
                            long streamUseCase = (Long) captureSession.m.get(outputDeclaration.a);
                            output.a.j(streamUseCase);
                        }
                    }
                    outputConfigs.add(output);
                }
                // Drops outputs whose e() value was already seen and keeps the first one; three
                // outputs where the second and third share a value leave two.
                ArrayList seenSurfaces = new ArrayList<>();
                ArrayList uniqueOutputs = new ArrayList<>();
                int configCount = outputConfigs.size();
                int configIndex = 0;
                while (configIndex < configCount) {
                    Object item = outputConfigs.get(configIndex);
                    configIndex++;
                    w.i_2 output = (w.i_2) item;
                    if (seenSurfaces.contains(output.a.e())) {
                        continue;
                    }
                    seenSurfaces.add(output.a.e());
                    uniqueOutputs.add(output);
                }
                E0_2 stateHolder = captureSession.d;
                int sessionType = captureSetup.h;
                stateHolder.f = sequenceStage;
                // Session events go to a V_2 built on the state holder and run on the holder's
                // executor d.
                V_2 sessionCloser = new V_2(1, stateHolder);
                J.l_2 executor = stateHolder.d;
                v_2 sessionConfiguration = new v_2(sessionType, uniqueOutputs, executor, sessionCloser);
                // An input configuration is attached only when the repeating template type is 5
                // and captureSetup.i is non-null.
                if (captureSetup.g.c == 5) {
                    InputConfiguration inputConfiguration = captureSetup.i;
                    if (inputConfiguration != null) {
                        w.h inputConfig = w.h.a(inputConfiguration);
                        sessionConfiguration.a.e(inputConfig);
                    }
                }
                // The request is built from a fresh P_2 copy of the collected values; a null
                // request leaves the session parameters unset, and CameraAccessException returns a
                // failed result without opening the session.
                try {
                    Object emptyConfig = P_2.i;
                    ArrayList surfaceCopy = new ArrayList<>(surfaces);
                    G.u0_2 optionsCopy = G.u0_2.a(implementationOptions);
                    ArrayList callbackCopy = new ArrayList<>(callbacks);
                    N0_2 emptyParameters = N0_2.b;
                    ArrayMap parameterCopy = new ArrayMap<>();
                    for (String str : (Set<String>) mutableParameters.a.keySet()) {
                        parameterCopy.put(str, mutableParameters.a.get(str));
                    }
                    N0_2 copiedParameters = new N0_2(parameterCopy);
                    CaptureRequest request = a.a_2.e(new P_2(surfaceCopy, optionsCopy, templateType, enabledFlag, callbackCopy,
                            repeatingFlag, copiedParameters, null), cameraDevice, captureSession.r);
                    if (request != null) {
                        sessionConfiguration.a.f(request);
                    }
                } catch (CameraAccessException e) {
                    return new K.l_2(1, e);
                }
                // Opens through the state holder's o with the device, the configuration and the
                // declarations in h, and returns its future.
                return captureSession.d.o(cameraDevice, sessionConfiguration, captureSession.h);
            }
            String message = "openCaptureSession() not execute in state: ".concat(x_2.k(captureSession.j));
            CancellationException cancellationException = new CancellationException(message);
            result = new K.l_2(1, cancellationException);
        }
        return result;
    }

    @Override // B.t0_2
    public final void c(I0_2 surfaceRequest) {
        s_2 plugin = (s_2) this.owner;
        W3.g_2 producerCallback = new W3.g_2(21, surfaceRequest);
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) this.argument;
        producer.setCallback(producerCallback);
        producer.setSize(surfaceRequest.b.getWidth(), surfaceRequest.b.getHeight());
        Surface surface = producer.getSurface();
        // The surface is provided on a fresh single-thread executor, and the callback receives the
        // same surface for release handling; the executor is shut down once it has run the release.
        ExecutorService releaseExecutor = Executors.newSingleThreadExecutor();
        R.d_2 release = new R.d_2(plugin, surface, (j0_2) this.extra);
        // The release handler runs first and only then shuts the executor down.
        surfaceRequest.b(surface, releaseExecutor, released -> {
            release.accept(released);
            releaseExecutor.shutdown();
        });
    }

    @Override // h0.j_2
    public final Object Q(h0.i_2 completer) {
        switch (this.kind) {
            case 5: {
                l_2 future = (l_2) this.owner;
                A.d_2 futureWrapper = new A.d_2(10, future);
                J.l_2 scheduler = (J.l_2) this.argument;
                // Registers the wrapped future with the completer on the scheduler, then forwards
                // the future's result to the completer through an l3.c_2 callback on that same
                // scheduler.
                completer.a(futureWrapper, scheduler);
                K.j_2.a(future, new l3.c_2(8, completer), scheduler);
                // The returned string is only a label that includes the list in extra.
                return "surfaceList[" + (List) this.extra + "]";
            }
            default: {
                h encoderSession = (h) this.owner;
                I0_2 surfaceRequest = (I0_2) this.argument;
                d0.d_2 encoderCallback = (d0.d_2) this.extra;
                configure: {
                    z videoEncoder;
                    try {
                        Executor encoderExecutor = (Executor) encoderSession.d;
                        int timebase = surfaceRequest.g;
                        // Builds the encoder with the session's executor d and the request's
                        // timebase g, and stores it in the session's g before its input is
                        // checked.
                        videoEncoder = new z(encoderExecutor, encoderCallback, timebase);
                        encoderSession.g = videoEncoder;
                    } catch (A_2 e) {
                        u0_2.n("VideoEncoderSession", "Unable to initialize video encoder.", e);
                        // A creation failure is logged and fails the completer, and the labelled
                        // break skips the surface setup below.
                        completer.d(e);
                        break configure;
                    }
                    k_2 encoderInput = videoEncoder.f;
                    // Encoder input that is not a y_2 fails the completer with an AssertionError,
                    // and no callback is installed.
                    if (!(encoderInput instanceof y_2)) {
                        completer.d(new AssertionError("The EncoderInput of video isn't a SurfaceInput."));
                    } else {
                        y_2 surfaceInput = (y_2) encoderInput;
                        J.l_2 scheduler = (J.l_2) encoderSession.e;
                        // Uses the untyped constructor, so owner is the session, argument the
                        // completer and extra the surface request.
                        DispatchingCallback dispatchingCallback = new DispatchingCallback(encoderSession, completer, surfaceRequest, 8);
                        Surface surface;
                        // The callback and executor are set, and the current surface read, inside
                        // one lock on X so the three stay consistent with each other.
                        synchronized (surfaceInput.X) {
                            surfaceInput.c0 = dispatchingCallback;
                            surfaceInput.d0 = scheduler;
                            surface = surfaceInput.Y;
                        }
                        // When a surface already exists it is posted to the scheduler at once; a
                        // rejected post is logged and the completer is left waiting.
                        if (surface != null) {
                            try {
                                scheduler.execute(new o_2(8, dispatchingCallback, surface));
                            } catch (RejectedExecutionException e) {
                                u0_2.n(surfaceInput.e0.a, "Unable to post to the supplied executor.", e);
                            }
                        }
                    }
                }
                return "ConfigureVideoEncoderFuture " + encoderSession;
            }
        }
    }

    @Override // d3.n_2
    public final Object get() {
        Object extraValue = this.extra;
        Object input = this.argument;
        Y2.l_2 localStore = (Y2.l_2) this.owner;
        switch (this.kind) {
            case 9: {
                d_2 remoteEvent = (d_2) input;
                r_2 persistence = localStore.a;
                long sequenceNumber = persistence.A().l();
                T_2 targetCache = localStore.i;
                Iterator iterator = ((Map) remoteEvent.Z).entrySet().iterator();
                // Changes for target ids missing from the store's k array are skipped, so only
                // targets the store tracks are updated.
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Integer key = (Integer) entry.getKey();
                    int targetId = key;
                    c3.z targetChange = (c3.z) entry.getValue();
                    SparseArray targets = localStore.k;
                    U_2 oldTargetData = (U_2) targets.get(targetId);
                    if (oldTargetData == null) {
                        continue;
                    }
                    // The target cache gets the change's e and c key sets for the target, and the
                    // target data takes the new sequence number through b.
                    targetCache.g(targetChange.e, targetId);
                    targetCache.i(targetChange.c, targetId);
                    U_2 newTargetData = oldTargetData.b(sequenceNumber);
                    // A target listed in the event's c0 is reset with an empty resume token and
                    // the Y version in both version slots; otherwise a non-empty resume token is
                    // applied with the event's version Y.
                    if (((Map) remoteEvent.c0).containsKey(key)) {
                        com.google.protobuf.ByteString emptyToken = com.google.protobuf.ByteString.EMPTY;
                        Z2.n_2 noVersion = Z2.n_2.Y;
                        U_2 resetTargetData = newTargetData.a(emptyToken, noVersion);
                        Y2.z purpose = resetTargetData.d;
                        Z2.n_2 snapshotVersion = resetTargetData.e;
                        H_2 target = resetTargetData.a;
                        int resetTargetId = resetTargetData.b;
                        long resetSequenceNumber = resetTargetData.c;
                        com.google.protobuf.ByteString resumeToken = resetTargetData.g;
                        newTargetData = new U_2(target, resetTargetId, resetSequenceNumber, purpose, snapshotVersion, noVersion, resumeToken, null);
                    } else {
                        com.google.protobuf.ByteString resumeToken = targetChange.a;
                        if (!resumeToken.isEmpty()) {
                            newTargetData = newTargetData.a(resumeToken, (Z2.n_2) remoteEvent.Y);
                        }
                    }
                    // The updated data always replaces the in-memory entry, but it goes to the
                    // target cache only when l_2.e approves the old data, the new data and the
                    // change.
                    targets.put(targetId, newTargetData);
                    if (Y2.l_2.e(oldTargetData, newTargetData, targetChange)) {
                        targetCache.e(newTargetData);
                    }
                }
                Map documentUpdates = (Map) remoteEvent.d0;
                for (Z2.h documentKey : (Set<Z2.h>) documentUpdates.keySet()) {
                    // Only documents found both in the update map d0 and in the set e0 are passed
                    // to t.
                    if (((Set) remoteEvent.e0).contains(documentKey)) {
                        persistence.A().t(documentKey);
                    }
                }
                W.z changes = localStore.d(documentUpdates);
                Z2.n_2 lastRemoteVersion = targetCache.d();
                Z2.n_2 noVersion = Z2.n_2.Y;
                Z2.n_2 remoteVersion = (Z2.n_2) extraValue;
                // The Y sentinel leaves the stored version alone; any other version is checked
                // with a(...) against the cache's last version, then stored through j.
                if (!remoteVersion.equals(noVersion)) {
                    C_2.q("Watch stream reverted to previous snapshot?? (%s < %s)", remoteVersion.a(lastRemoteVersion) >= 0,
                            remoteVersion, lastRemoteVersion);
                    targetCache.j(remoteVersion);
                }
                // Returns f.L over the changed documents map Y and key set Z that d produced from
                // the updates.
                return localStore.f.L((HashMap) changes.Y, (HashSet) changes.Z);
            }
            default: {
                J2.e_2 keySet = Z2.h.Z;
                HashMap documents = new HashMap<>();
                // Every entry goes into the documents map, but only documents for which d() is
                // true join the key set; three entries with two such documents give two keys and
                // three documents.
                for (Map.Entry entry : (J2.c_2) input) {
                    Z2.h documentKey = (Z2.h) entry.getKey();
                    Z2.k_2 document = (Z2.k_2) entry.getValue();
                    if (document.d()) {
                        keySet = keySet.a(documentKey);
                    }
                    documents.put(documentKey, document);
                }
                U_2 targetData = (U_2) extraValue;
                int targetId = targetData.b;
                T_2 targetCache = localStore.i;
                // The target's keys are cleared through l before the new key set is written, so
                // keys from an earlier result are dropped.
                targetCache.l(targetId);
                targetCache.i(keySet, targetData.b);
                W.z changes = localStore.d(documents);
                return localStore.f.L((HashMap) changes.Y, (HashSet) changes.Z);
            }
        }
    }
}
