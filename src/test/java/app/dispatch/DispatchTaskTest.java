/*
 * Robolectric tests that drive DispatchTask, a runnable whose behaviour is chosen by an integer
 * kind and two argument objects, through one kind after another and assert the side effects each
 * kind leaves behind. setUp wires a LocalStore, a RemoteStore with two GrpcStreams, a SyncState
 * and a SyncContext for the user "alice". The streams and the sync view all push into the shared
 * got list, so many assertions compare that list in call order. Log output is read through
 * ShadowLog by lastLog, which sees only the newest message for a tag. JUnit builds a fresh
 * instance per test, so this state is never shared between tests.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.net.ConnectivityManager;
import android.os.*;
import android.util.Size;
import android.view.Surface;
import api.*;
import app.camera.internal.SurfaceOutputEvent;
import audio.*;
import auth.Credential;
import bundle.*;
import callbacks.Consumer;
import camera.SurfaceRequest;
import clock.TimePoint;
import com.google.firebase.firestore.FirebaseFirestore;
import completion.Completer;
import context.ContextHolder;
import executors.TaskExecutor;
import futures.ResponseCallback;
import java.io.File;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import local.*;
import logging.Logger;
import model.EntryKey;
import mutation.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import output.*;
import pending.FutureHolder;
import registry.RegistryImpl;
import remote.*;
import requests.Request;
import rpc.*;
import scheduling.Scheduler;
import streams.StreamHolder;
import surface.*;
import sync.*;
import tasks.TaskCompleter;
import values.Result;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Collects every callback, event and view update in arrival order; tests compare it with exact
     * lists, so an extra or reordered notification makes them fail.
     */
    final List<Object> got = new ArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();
    final Credential alice = new Credential("alice");
    LocalStore store;
    RemoteStore remote;
    SyncState sync;
    SyncContext ctx;

    @Before
    public void setUp() {
        // The field is static, so the level set here carries over to every later test in the same
        // JVM, not just this class.
        Logger.minLevel = 1;
        store = new LocalStore(alice, null);
        // Both streams report into got, which lets serverClose see the closing status without a
        // real gRPC channel.
        remote = new RemoteStore(new GrpcStream(got::add), new GrpcStream(got::add));
        sync = new SyncState(remote, store, alice);
        // Registered views receive document maps; credentialChange finds the changed documents in
        // got through this consumer.
        sync.views.add(got::add);
        ctx = new SyncContext(sync, store);
    }

    /**
     * Runs the task synchronously on the test thread, so its effects can be asserted on the very
     * next line.
     */
    static void run(int kind, Object first, Object second) {
        new DispatchTask(kind, first, second).run();
    }

    /**
     * Returns null when nothing was logged under the tag, which tests use to prove that a branch
     * stayed silent.
     */
    String lastLog(String tag) {
        List<ShadowLog.LogItem> l = ShadowLog.getLogsForTag(tag);
        return l.isEmpty() ? null : l.get(l.size() - 1).msg;
    }

    @Test
    public void surfaceOutputEvent() {
        SurfaceOutputImpl out = new SurfaceOutputImpl(null);
        // Kind 0 delivers a SurfaceOutputEvent for out to the acceptor held in the reference, and
        // got::add captures it.
        run(0, out, new AtomicReference<>((util.Acceptor) got::add));
        SurfaceOutputEvent event = new SurfaceOutputEvent(out);
        // The captured event is a different instance from the one built here, so this passes only
        // through value equality.
        assertEquals(List.of(event), got);
        // The hash folds the wrapped output's hash with a fixed constant by XOR, so events over
        // the same output hash alike.
        assertEquals(out.hashCode() ^ 0xd5009d89, event.hashCode());
        assertEquals("Event{eventCode=0, surfaceOutput=" + out + "}", event.toString());
        assertEquals("Null surfaceOutput", assertThrows(NullPointerException.class, () -> new SurfaceOutputEvent(null)).getMessage());
    }

    @Test
    public void inputSurfaceIsCreatedAndProvided() {
        // The executor runs posted work inline, so surface setup is done before run returns.
        SurfaceManager manager = new SurfaceManager(new SurfaceState(1, 2), Runnable::run, new Handler(Looper.getMainLooper()));
        SurfaceRequest request = new SurfaceRequest(false, new Size(64, 48), got::add);
        // Kind 1 creates an input surface plus a secondary texture and counts one live input.
        run(1, manager, request);
        assertTrue(manager.inputCount == 1 && manager.secondaryTexture != null);
        // Completing the request hands the Surface to got::add and brings the count back to zero,
        // so inputCount tracks surfaces not yet given back.
        request.done();
        assertTrue(got.get(0) instanceof Surface && manager.inputCount == 0);
    }

    @Test
    public void outputSurfaceIsAttached() {
        SurfaceManager manager = new SurfaceManager(new SurfaceState(1, 2), Runnable::run, null);
        Surface surface = new Surface(new SurfaceTexture(3));
        SurfaceOutputImpl out = new SurfaceOutputImpl(surface);
        // The two-argument constructor attaches an output; its surface is kept both in the map
        // keyed by the output and in the shared SurfaceState list.
        new DispatchTask(manager, out).run();
        assertSame(surface, manager.outputSurfaces.get(out));
        assertEquals(List.of(surface), manager.surfaceState.outputSurfaces);
        // Closing the output removes its map entry, so the manager never holds a surface for a
        // closed output.
        out.close();
        assertTrue(manager.outputSurfaces.isEmpty());
    }

    @Test
    public void clearPersistence() {
        // Creates the file that kind 3 should delete; the database name joins the two constructor
        // strings with a dot, as the "k.d" check below shows.
        app.openOrCreateDatabase("k.d", Context.MODE_PRIVATE, null).close();
        TaskCompleter done = new TaskCompleter();
        run(3, new FirebaseFirestore(app, "k", "d"), done);
        assertTrue(done.done && done.exception == null && !app.getDatabasePath("k.d").exists());
        // A directory with a child sits where the database file would be, so the second clear
        // cannot delete it and fails the completer with an AuthException.
        assertTrue(new File(app.getDatabasePath("k.x"), "f").mkdirs());
        TaskCompleter failed = new TaskCompleter();
        run(3, new FirebaseFirestore(app, "k", "x"), failed);
        assertTrue(failed.exception instanceof AuthException);
    }

    @Test
    public void forwardingKinds() {
        EventItem item = new EventItem() {};
        // Kinds 4, 5 and 6 hand the second argument to the first: to a registration sink, to an
        // executor as work, and to an event sink; got keeps that order.
        run(4, new EventBundle(new Registration((events.Sink) got::add)), item);
        run(5, (TaskExecutor) Runnable::run, (Runnable) () -> got.add("ran"));
        video.Event event = new video.Event() {};
        run(6, new EventSink(got::add), event);
        assertEquals(List.of(item, "ran", event), got);
        VideoOutput video = new VideoOutput();
        Surface surface = new Surface(new SurfaceTexture(3));
        // Kind 9 binds the surface through the binder into the video output.
        run(9, new SurfaceHolder(new SurfaceBinder(video)), surface);
        assertSame(surface, video.surface);
        Set listeners = (Set) ctx.eventManager.listeners;
        QueryListener query = new QueryListener() {};
        listeners.add(query);
        // Kind 12 removes the query listener from the event manager's set.
        run(12, ctx, query);
        assertTrue(listeners.isEmpty());
        ContextHolder holder = new ContextHolder(app);
        ConnectivityManager cm = (ConnectivityManager) holder.connectivity;
        NetworkCallback callback = new NetworkCallback(remote);
        cm.registerDefaultNetworkCallback(callback);
        // Kinds 25 and 26 unregister a network callback and a broadcast receiver through the
        // holder's context; kind 28 below removes an output listener.
        run(25, holder, callback);
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        ReceiverCallback receiver = new ReceiverCallback(remote);
        app.registerReceiver(receiver, new IntentFilter("x"), Context.RECEIVER_NOT_EXPORTED);
        run(26, holder, receiver);
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
        Listeners outputs = new Listeners();
        Listener listener = new Listener() {};
        outputs.listeners.add(listener);
        run(28, outputs, listener);
        assertTrue(outputs.listeners.isEmpty());
    }

    @Test
    public void pipelineRefreshesOnlyOnCurrentError() {
        Pipeline pipeline = new Pipeline(() -> got.add("rebuilt"));
        PluginException current = pipeline.current = new PluginException("now");
        // Kind 7 rebuilds only when the error is the pipeline's current one; a different error,
        // even of the same type, leaves it untouched.
        run(7, pipeline, new PluginException("stale"));
        assertTrue(got.isEmpty());
        run(7, pipeline, current);
        assertEquals(List.of("rebuilt"), got);
    }

    @Test
    public void linkIsUnregistered() {
        RegistryImpl registry = new RegistryImpl();
        List entries = (List) registry.store.entries;
        Link link = new Link();
        entries.add(link);
        registry.links.add(link);
        run(8, link, registry);
        assertTrue(entries.isEmpty() && registry.links.isEmpty());
    }

    @Test
    public void awaitPendingWrites() {
        TaskCompleter now = new TaskCompleter();
        run(10, ctx, now);
        // With no pending batches the task completes at once; the warning appears because
        // networkEnabled was never set to true.
        assertTrue(now.done && lastLog("G").startsWith("The network is disabled."));
        // With batch 5 queued, the completer is not finished but parked under that batch id until
        // the write is acknowledged.
        store.mutationQueue.batches.add(new MutationBatch(5, List.of()));
        TaskCompleter later = new TaskCompleter();
        run(10, ctx, later);
        assertFalse(later.done);
        assertEquals(List.of(later), sync.pendingWriteTasks.get(5));
    }

    @Test
    public void configureIndexes() {
        // The list of index names given to kind 11 reaches the store unchanged.
        run(11, ctx, new ArrayList<>(List.of("by_name")));
        assertEquals(List.of("by_name"), store.indexes);
    }

    @Test
    public void snapshotListenerIsAddedAndCalled() {
        // Kind 13 both registers the listener and invokes it once, which produces the single
        // "event".
        SnapshotListener listener = (value, error) -> got.add("event");
        run(13, ctx, listener);
        assertTrue(((Set) ctx.eventManager.listeners).contains(listener) && got.equals(List.of("event")));
    }

    @Test
    public void credentialChange() {
        EntryKey a = new EntryKey("a"), b = new EntryKey("b");
        store.documents.docs.putAll(Map.of(a, "docA", b, "docB"));
        store.mutationQueue.batches.add(new MutationBatch(1, List.of(new Mutation(a))));
        TaskCompleter waiting = new TaskCompleter();
        sync.pendingWriteTasks.put(1, new ArrayList<>(List.of(waiting)));
        // The network is on and backoff is at 3 so that a restart shows up as backoff falling back
        // to 1.
        remote.networkEnabled = true;
        remote.backoff.state = 3;
        // An equal credential for the same user restarts the streams but keeps pending write tasks
        // waiting.
        run(14, ctx, new Credential("alice"));
        assertFalse(waiting.done);
        assertTrue(remote.backoff.state == 1 && remote.networkEnabled && remote.primaryStream.started && remote.secondaryStream.started);
        Credential bob = new Credential("bob");
        // Gives bob his own queue with batch 2 over document b, so the switch has changes on both
        // sides.
        store.queues.put(bob, new MutationQueue());
        store.queues.get(bob).batches.add(new MutationBatch(2, List.of(new Mutation(b))));
        // Switching users cancels every pending write task with CANCELLED, clears the map and
        // sends the view both documents: a from alice's batch and b from bob's queue.
        run(14, ctx, bob);
        assertEquals(AuthErrorCode.CANCELLED, ((AuthException) waiting.exception).code);
        assertTrue(sync.pendingWriteTasks.isEmpty() && sync.currentUser == bob);
        assertEquals(List.of(Map.of(a, "docA", b, "docB")), got);
        assertEquals("Restarting streams for new credential.", lastLog("RemoteStore"));
        // A SyncContext without sync state fails the credential change with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(14, new SyncContext(null, store), bob));
    }

    @Test
    public void bundleMetadataInMemoryAndSqlite() {
        HashMap<String, Object> cache = new HashMap<>();
        BundleMetadata meta = new BundleMetadata("b1", 1, new Version(new TimePoint(10, 20)), 3, 400);
        // A sink built with 18 and a map keeps the metadata object itself under its bundle id; one
        // built with 0 and a Database writes a row instead.
        run(15, new LocalStore(alice, new ResultSink(18, cache, null)), meta);
        assertSame(meta, cache.get("b1"));
        SQLiteDatabase db = SQLiteDatabase.create(null);
        run(15, new LocalStore(alice, new ResultSink(0, new Database(db), null)), meta);
        // The query joins the row's columns in order: id b1, schema 1, seconds 10, nanos 20, 3
        // documents, 400 bytes.
        assertEquals("b1 1 10 20 3 400", DatabaseUtils.stringForQuery(db, "SELECT printf('%s %d %d %d %d %d', bundle_id,"
                + " schema_version, create_time_seconds, create_time_nanos, total_documents, total_bytes) FROM bundles", null));
    }

    @Test
    public void streamTokenIsStored() {
        var token = com.google.protobuf.ByteString.copyFrom(new byte[] {1, 2});
        // Kind 16 stores the very token object, not a copy, in the current mutation queue.
        run(16, store, token);
        assertSame(token, store.mutationQueue.streamToken);
    }

    @Test
    public void audioErrorAfterStart() {
        Completer completer = new Completer();
        ResultSink sink = new ResultSink(0, new Consumer(0, completer, null), null);
        // A plain RuntimeException is ignored; only a SourceException fails the completer and logs
        // the error.
        run(17, sink, new RuntimeException());
        assertFalse(completer.done);
        SourceException error = new SourceException("mic lost");
        run(17, sink, error);
        assertSame(error, completer.exception);
        assertEquals("Error occurred after audio source started.", lastLog("Recorder"));
    }

    @Test
    public void audioOutputAndRelease() {
        // Work the source posts goes into got, so the record's release waits until the test runs
        // that Runnable.
        AudioSource source = new AudioSource(new AudioRecord(1, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024), got::add);
        Output output = new Output() {};
        run(18, source, output);
        assertSame(output, source.output);
        Completer completer = new Completer();
        // Kind 19 completes the completer, clears the output, moves state to 3 and stops the
        // monitor, but leaves the AudioRecord open until the posted Runnable runs.
        run(19, source, completer);
        assertTrue(completer.done && completer.exception == null && source.output == null);
        assertTrue(source.state == 3 && source.monitor.stopped.get());
        ((Runnable) got.get(0)).run();
        assertEquals(AudioRecord.STATE_UNINITIALIZED, source.record.getState());
        // Once released, setting an output again fails with an AssertionError.
        assertEquals("AudioSource is released", assertThrows(AssertionError.class, () -> run(18, source, output)).getMessage());
    }

    @Test
    public void audioAmplitudeIsCopied() {
        // Kind 20 only copies the amplitude into the recording, so the source needs neither record
        // nor executor.
        AudioSource source = new AudioSource(null, null);
        source.amplitude = 0.25;
        Recording recording = new Recording();
        run(20, source, new ResultSink(0, null, recording));
        assertEquals(0.25, recording.audioAmplitude, 0);
    }

    @Test
    public void requestIsQueued() {
        Scheduler scheduler = new Scheduler();
        Request request = new Request() {};
        // Kind 21 wraps the request in a queue entry that exposes it as request.
        run(21, scheduler, request);
        assertSame(request, scheduler.queue.peek().request);
    }

    @Test
    public void futureOutcome() {
        ResponseCallback callback = new ResponseCallback() {
            public void onSuccess(Result value) { got.add(value); }
            public void onFailure(Exception error) { got.add(error.getCause()); }
        };
        Result result = new Result();
        FutureHolder ok = new FutureHolder(() -> result);
        // The holder must be run first so that its outcome is ready when kind 22 forwards it.
        ok.run();
        run(22, ok, callback);
        IllegalStateException boom = new IllegalStateException();
        FutureHolder failed = new FutureHolder(() -> { throw boom; });
        failed.run();
        // A failed future reports an exception whose cause is the thrown one, which is why the
        // callback stores getCause.
        run(22, failed, callback);
        assertEquals(List.of(result, boom), got);
    }

    @Test
    public void receivedHeadersAreLoggedFromAllowList() {
        GrpcStream stream = new GrpcStream(got::add);
        // Only header names on an allow list are logged; a message with none of them logs nothing,
        // and mixed input logs only the allowed entries.
        run(23, new StreamHolder(stream), new Metadata("x-secret", "s"));
        assertNull(lastLog("GrpcStream"));
        run(23, new StreamHolder(stream), new Metadata("Date", "today", "x-secret", "s"));
        assertTrue(lastLog("GrpcStream").endsWith(") Stream received headers: {Date=today}"));
    }

    @Test
    public void serverClose() {
        GrpcStream stream = new GrpcStream(got::add);
        StreamHolder holder = new StreamHolder(stream);
        Status error = new Status(14, "unavailable");
        // Kind 24 logs a non-OK status first and then throws IllegalStateException because the
        // stream was never started.
        assertThrows(IllegalStateException.class, () -> run(24, holder, error));
        assertTrue(lastLog("GrpcStream").endsWith("Stream closed with status: " + error + "."));
        stream.start();
        Status ok = new Status(0, null);
        // On a started stream an OK status logs "Stream closed.", passes the status to the
        // listener, clears started and leaves state at Error.
        run(24, holder, ok);
        assertTrue(lastLog("GrpcStream").endsWith("Stream closed."));
        assertEquals(List.of(ok), got);
        assertTrue(!stream.started && stream.state == StreamStatus.Error);
    }

    @Test
    public void reachabilityChange() {
        remote.networkEnabled = true;
        remote.backoff.state = 2;
        // Neither call restarts: REACHABLE with backoff 2 and UNREACHABLE with backoff 3 both log
        // nothing.
        run(27, remote, Reachability.REACHABLE);
        remote.backoff.state = 3;
        run(27, remote, Reachability.UNREACHABLE);
        assertNull(lastLog("RemoteStore"));
        remote.networkEnabled = false;
        // With the network disabled, REACHABLE leaves backoff at 3; only the enabled case below
        // restarts and resets it to 1.
        run(27, remote, Reachability.REACHABLE);
        assertEquals(3, remote.backoff.state);
        remote.networkEnabled = true;
        run(27, remote, Reachability.REACHABLE);
        assertTrue(remote.backoff.state == 1 && remote.networkEnabled && remote.primaryStream.started);
        assertEquals("Restarting streams for network reachability change.", lastLog("RemoteStore"));
    }

    @Test
    public void observerIsNotifiedOnExecutor() {
        // Kind 29 runs the observer through the executor; a null observer fails with
        // NullPointerException.
        run(29, (TaskExecutor) Runnable::run, (output.Observer) () -> got.add("changed"));
        assertEquals(List.of("changed"), got);
        assertThrows(NullPointerException.class, () -> run(29, (TaskExecutor) Runnable::run, null));
    }
}
