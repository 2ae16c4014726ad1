/*
 * Runs one of 29 small deferred actions (0 to 28), plus a fallback, chosen by an integer kind,
 * over two stored objects: a target and an argument. Each action works on a different subsystem:
 * camera surfaces, sync credential and pending-write handling, a local store, audio source state,
 * network stream logging, and listener registration. The switch in run() casts first and second to
 * the types its case expects, so a task only works if it is built with the kind and operand types
 * that case assumes. Nothing is shared between cases, and each run touches only the objects passed
 * in.
 */
package app.dispatch;

import app.camera.internal.SurfaceOutputEvent;
import camera.SurfaceRequest;

import logging.Logger;

import registry.Registry;
import registry.RegistryImpl;

import api.AuthErrorCode;
import api.AuthException;
import api.EventBundle;
import api.EventItem;
import api.QueryListener;

import video.Event;
import video.EventSink;
import video.Link;
import video.Pipeline;
import video.Recording;
import video.ResultSink;
import video.SurfaceBinder;

import sync.SnapshotListener;
import sync.SyncContext;
import sync.SyncState;

import local.Database;
import local.IndexTask;
import local.LocalStore;
import local.QueueTask;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.util.Size;
import android.view.Surface;

import futures.ResponseCallback;
import futures.ResponseHandler;

import remote.Backoff;
import remote.GrpcStream;
import remote.NetworkCallback;
import remote.Reachability;
import remote.ReceiverCallback;
import remote.RemoteStore;
import remote.StreamStatus;
import remote.TokenRequestHandler;

import com.google.firebase.firestore.FirebaseFirestore;

import output.Listener;
import output.Listeners;
import output.Observer;
import output.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import rpc.HeaderKey;
import rpc.HeaderSet;
import rpc.Metadata;
import rpc.Status;

import state.StateUtils;

import checks.ResultFactory;

import surface.SurfaceCallback;
import surface.SurfaceManager;
import surface.SurfaceState;

import threading.Threads;

import executors.CameraExecutor;
import executors.TaskExecutor;

import callbacks.Consumer;

import events.Sink;

import audio.AudioSource;
import audio.ReleaseTask;
import audio.Releaser;
import audio.SourceException;
import audio.Wrapper;

import clock.TimePoint;

import model.EntryKey;

import collection.KeySet;

import mutation.Mutation;
import mutation.MutationBatch;

import auth.Credential;

import bundle.BundleMetadata;

import completion.Completer;

import scheduling.Scheduler;

import requests.Config;
import requests.Handler;
import requests.Request;

import pending.FutureHolder;

import values.Result;

import streams.StreamHolder;

import context.ContextHolder;

import tasks.TaskCompleter;

import util.Acceptor;

/**
 * Runnable that performs one of several small deferred tasks, selected by {@code kind},
 * on the two stored arguments.
 */
public final class DispatchTask implements Runnable {

    /**
     * Selects the switch branch in run(). Any value outside 0 to 28, negatives included, falls to
     * the default branch, which treats first as a TaskExecutor and second as an Observer.
     */
    public final int kind;
    /**
     * The object the selected action works on. run() casts it to a case-specific type, so a
     * mismatched kind/type pair fails with ClassCastException.
     */
    public final Object first;
    /**
     * The second operand, such as a request, listener, completer or status, cast per case like
     * first.
     */
    public final Object second;

    /**
     * Stores the operands as given without checking them; any type mismatch only shows up when
     * run() executes.
     */
    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Executes the branch for kind once per call. Cases that end in return and cases that end in
     * break behave the same, because nothing follows the switch.
     */
    @Override
    public final void run() {
        Object target = first;
        Object argument = second;
        switch (kind) {
            case 0:
                // The target's getClass() call throws NullPointerException if the output is null,
                // before the AtomicReference holding the acceptor is read.
                SurfaceOutputImpl surfaceOutputImpl = (SurfaceOutputImpl) target;
                surfaceOutputImpl.getClass();
                ((Acceptor) ((AtomicReference) argument).get()).accept(new SurfaceOutputEvent(surfaceOutputImpl));
                return;
            case 1:
                SurfaceManager surfaceManager = (SurfaceManager) target;
                // The counter is incremented before the initialization and thread checks, so it
                // also counts a request whose checks then fail.
                surfaceManager.inputCount++;
                SurfaceRequest surfaceRequest = (SurfaceRequest) argument;
                SurfaceState surfaceState = surfaceManager.surfaceState;
                // The surface state must already be initialized, and this must run on its render
                // thread, because the texture ids below belong to that thread's GL context.
                Threads.checkFlag((AtomicBoolean) surfaceState.initialized, true);
                Threads.checkThread((Thread) surfaceState.renderThread);
                boolean primary = surfaceRequest.primary;
                // A primary request wraps the primary texture id and any other request wraps the
                // secondary one; both share the same default buffer size taken from the request's
                // resolution.
                int textureId = primary ? surfaceState.primaryTextureId : surfaceState.secondaryTextureId;
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                Size size = surfaceRequest.resolution;
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                // The callback keeps the texture and surface together so the manager can release
                // both when the camera is done with the surface; it runs on the manager's camera
                // executor.
                final SurfaceCallback surfaceCallback = new SurfaceCallback(surfaceManager, surfaceTexture, surface);
                CameraExecutor cameraExecutor = surfaceManager.executor;
                surfaceRequest.provideSurface(surface, cameraExecutor, surfaceCallback);
                // Only the secondary texture drives frame callbacks.
                if (primary) {
                    surfaceManager.primaryTexture = surfaceTexture;
                } else {
                    surfaceManager.secondaryTexture = surfaceTexture;
                    // Frame-available notifications are posted to the manager through its handler,
                    // so frame processing happens on that handler's thread.
                    surfaceTexture.setOnFrameAvailableListener(surfaceManager, surfaceManager.handler);
                }
                return;
            case 2:
                SurfaceManager manager = (SurfaceManager) argument;
                SurfaceOutputImpl output = (SurfaceOutputImpl) target;
                // Asks the output for its surface and passes a consumer built from the manager and
                // output, which the output invokes later on the manager's executor.
                Surface outputSurface = output.getSurface(manager.executor, new Consumer(2, manager, output));
                manager.surfaceState.registerOutputSurface(outputSurface);
                // Maps the output to its surface so the manager can find and unregister that
                // surface later.
                manager.outputSurfaces.put(output, outputSurface);
                return;
            case 3:
                TaskCompleter taskCompleter = (TaskCompleter) argument;
                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) target;
                firebaseFirestore.getClass();
                // Clears persisted data using three fields of the Firestore instance. Only
                // AuthException is turned into a task failure; any other exception escapes run().
                try {
                    Database.clearPersistence(firebaseFirestore.b, firebaseFirestore.c, firebaseFirestore.d);
                    taskCompleter.setResult(null);
                    break;
                } catch (AuthException authException) {
                    taskCompleter.setException(authException);
                    break;
                }
            case 4:
                ((Sink) ((EventBundle) target).registration.sink).deliver((EventItem) argument);
                break;
            case 5:
                ((TaskExecutor) target).execute((Runnable) argument);
                break;
            case 6:
                ((EventSink) target).eventConsumer.accept((Event) argument);
                break;
            case 7:
                Pipeline pipeline = (Pipeline) target;
                // Refreshes only when the reported exception is the exact instance the pipeline
                // currently holds (reference equality), so a stale report about an older error
                // does nothing.
                if (((PluginException) argument) == pipeline.current) {
                    pipeline.refresh();
                    break;
                }
                break;
            case 8:
                Link link = (Link) target;
                link.getClass();
                Registry registry = (RegistryImpl) argument;
                ((ArrayList) registry.store.entries).remove(link);
                registry.links.remove(link);
                break;
            case 9:
                ((SurfaceBinder) ((SurfaceHolder) target).binder).target.setSurface((Surface) argument);
                break;
            case 10:
                SyncContext syncContext = (SyncContext) target;
                SyncState syncState = syncContext.syncState;
                // Only logs a warning when the network is off; the completer is still queued below
                // and stays pending until a write finishes.
                if (!syncState.remoteStore.networkEnabled) {
                    Logger.log(1, "G", "The network is disabled. The task returned by 'awaitPendingWrites()' will not complete until the network is enabled.");
                }
                int batchId = syncState.localStore.mutationQueue.lastBatchId();
                TaskCompleter taskCompleter2 = (TaskCompleter) argument;
                // No pending batch: complete right away, otherwise wait for that batch.
                if (batchId == -1) {
                    taskCompleter2.setResult(null);
                    return;
                }
                HashMap completersByBatch = syncState.pendingWriteTasks;
                // Completers are grouped by the last batch id. For example, two awaits while batch
                // 7 is the latest both land in the list under key 7 and complete together.
                if (!completersByBatch.containsKey(batchId)) {
                    completersByBatch.put(batchId, new ArrayList());
                }
                ((List) completersByBatch.get(batchId)).add(taskCompleter2);
                return;
            case 11:
                LocalStore localStore = ((SyncContext) target).localStore;
                localStore.getClass();
                // Index configuration runs inside a persistence transaction, so the list in second
                // is applied atomically through IndexTask.
                localStore.persistence.runTransaction("Configure indexes", new IndexTask(localStore, (ArrayList) argument, 1));
                break;
            case 12:
                ((HashSet) ((SyncContext) target).eventManager.listeners).remove((QueryListener) argument);
                return;
            case 13:
                ((HashSet) ((SyncContext) target).eventManager.listeners).add((SnapshotListener) argument);
                ((SnapshotListener) argument).onEvent(null, null);
                return;
            case 14:
                SyncContext syncContext3 = (SyncContext) target;
                // Fails fast if the sync engine was never set up, before any credential state is
                // touched.
                ResultFactory.check("SyncEngine not yet initialized", syncContext3.syncState != null);
                Credential credential = (Credential) argument;
                Logger.log(1, "FirestoreClient", "Credential changed. Current user: %s", credential.uid);
                SyncState syncState2 = syncContext3.syncState;
                // The comparison is taken before currentUser is overwritten, so the user-change
                // work below runs only when the uid really differs.
                boolean sameUser = syncState2.currentUser.equals(credential);
                syncState2.currentUser = credential;
                if (!sameUser) {
                    HashMap pendingWriteTasks = syncState2.pendingWriteTasks;
                    for (Iterator entryIterator = pendingWriteTasks.entrySet().iterator(); entryIterator.hasNext(); ) {
                        for (TaskCompleter waiter : (List<TaskCompleter>) ((Map.Entry) entryIterator.next()).getValue()) {
                            // Every pending-write waiter of the previous user fails with
                            // CANCELLED, and the whole map is cleared, because those batch ids
                            // belong to the old user's queue.
                            waiter.setException(new AuthException("'waitForPendingWrites' task is cancelled due to User change.", AuthErrorCode.CANCELLED));
                        }
                    }
                    pendingWriteTasks.clear();
                    LocalStore localStore2 = syncState2.localStore;
                    // The old user's batches must be read before switchUser, which swaps the
                    // mutation queue; the new user's batches are read after both start-up
                    // transactions.
                    List oldBatches = localStore2.mutationQueue.allBatches();
                    localStore2.switchUser(credential);
                    localStore2.persistence.runTransaction("Start IndexManager", new QueueTask(localStore2, 0));
                    localStore2.persistence.runTransaction("Start MutationQueue", new QueueTask(localStore2, 1));
                    List newBatches = localStore2.mutationQueue.allBatches();
                    // Collect the keys touched by batches of the old and the new user.
                    KeySet changedKeys = EntryKey.EMPTY_SET;
                    Iterator listIterator = Arrays.asList(oldBatches, newBatches).iterator();
                    while (listIterator.hasNext()) {
                        Iterator batchIterator = ((List) listIterator.next()).iterator();
                        while (batchIterator.hasNext()) {
                            for (Mutation mutation : (List<Mutation>) ((MutationBatch) batchIterator.next()).mutations) {
                                // Each key is added into an immutable set that returns a new
                                // instance, so keys touched by either user are unioned once each
                                // even if several mutations share a key.
                                changedKeys = changedKeys.insert(mutation.key);
                            }
                        }
                    }
                    // Reloads the affected documents so views drop the old user's local writes and
                    // show the new user's.
                    syncState2.applyChanges(localStore2.documents.getAll(changedKeys), null);
                }
                RemoteStore remoteStore = syncState2.remoteStore;
                // Streams restart on every credential change, even for the same user, so a
                // refreshed token is used. networkEnabled is cleared before disableNetwork and
                // restored by enableNetwork.
                if (remoteStore.networkEnabled) {
                    Logger.log(1, "RemoteStore", "Restarting streams for new credential.");
                    remoteStore.networkEnabled = false;
                    remoteStore.disableNetwork();
                    remoteStore.backoff.setState(1);
                    remoteStore.primaryStream.reset();
                    remoteStore.secondaryStream.reset();
                    remoteStore.enableNetwork();
                    return;
                }
                return;
            case 15:
                ResultSink resultSink = ((LocalStore) target).bundleCache;
                BundleMetadata bundleMetadata = (BundleMetadata) argument;
                // Bundle metadata goes to whichever backend the cache wraps. Kind 18 keeps it in a
                // HashMap keyed by bundle id; any other kind upserts a row, so saving the same
                // bundle id again replaces it.
                switch (resultSink.kind) {
                    case 18:
                        ((HashMap) resultSink.first).put(bundleMetadata.bundleId, bundleMetadata);
                        return;
                    default:
                        String bundleId = bundleMetadata.bundleId;
                        Integer schemaVersion = bundleMetadata.schemaVersion;
                        TimePoint createTime = bundleMetadata.createTime.timestamp;
                        Long seconds = createTime.seconds;
                        Integer nanos = createTime.nanos;
                        Integer totalDocuments = bundleMetadata.totalDocuments;
                        ((Database) resultSink.first).execute("INSERT OR REPLACE INTO bundles (bundle_id, schema_version, create_time_seconds, create_time_nanos, total_documents, total_bytes) VALUES (?, ?, ?, ?, ?, ?)", new Object[]{bundleId, schemaVersion, seconds, nanos, totalDocuments, bundleMetadata.totalBytes});
                        return;
                }
            case 16:
                ((LocalStore) target).mutationQueue.setStreamToken((com.google.protobuf.ByteString) argument);
                break;
            case 17:
                ResultSink resultSink2 = (ResultSink) target;
                Throwable throwable = (Throwable) argument;
                resultSink2.getClass();
                // Every error is logged, but only a SourceException is forwarded to the consumer
                // held in first; other throwables stop here.
                Logger.warn("Recorder", "Error occurred after audio source started.", throwable);
                if (throwable instanceof SourceException) {
                    ((Consumer) resultSink2.first).accept(throwable);
                    break;
                }
                break;
            case 18:
                AudioSource audioSource = (AudioSource) target;
                // Ordinals 0 and 1 accept a new output, ordinal 2 is a hard error, and any other
                // state silently ignores the call.
                int stateOrdinal = StateUtils.ordinalOf(audioSource.state);
                if (stateOrdinal != 0 && stateOrdinal != 1) {
                    if (stateOrdinal == 2) {
                        throw new AssertionError("AudioSource is released");
                    }
                    return;
                } else if (audioSource.output != ((Output) argument)) {
                    audioSource.setOutput((Output) argument);
                    return;
                } else {
                    return;
                }
            case 19:
                Completer completer = (Completer) argument;
                AudioSource audioSource2 = (AudioSource) target;
                audioSource2.getClass();
                try {
                    int stateOrdinal2 = StateUtils.ordinalOf(audioSource2.state);
                    // Release only acts in states 0 or 1, but the completer is set to null in
                    // every state, so releasing twice completes normally.
                    if (stateOrdinal2 == 0 || stateOrdinal2 == 1) {
                        audioSource2.setOutput(null);
                        audioSource2.monitor.stopped.getAndSet(true);
                        Releaser releaser = audioSource2.releaser;
                        // getAndSet(true) ensures the release task is submitted at most once, even
                        // if two release paths race.
                        if (!releaser.released.getAndSet(true)) {
                            releaser.executor.execute(new ReleaseTask(releaser, 3));
                        }
                        audioSource2.stopInternal();
                        audioSource2.setState(3);
                    }
                    completer.set(null);
                } catch (Throwable error) {
                    completer.setException(error);
                }
                break;
            case 20:
                double amplitude = ((AudioSource) target).amplitude;
                ((Recording) ((ResultSink) argument).second).audioAmplitude = amplitude;
                break;
            case 21:
                Scheduler scheduler = (Scheduler) target;
                Request request = (Request) argument;
                int flags = Config.flags;
                // Wraps the request with its scheduler and queues it; the queue's owner runs it
                // later.
                Handler handler = new Handler(request, scheduler);
                scheduler.queue.add(handler);
                break;
            case 22:
                try {
                    // The holder's get() result goes to onSuccess; only InterruptedException and
                    // ExecutionException go to onFailure, so other runtime exceptions escape
                    // run().
                    ResponseHandler.onSuccess((Result) ((FutureHolder) target).get(), (ResponseCallback) argument);
                    break;
                } catch (InterruptedException | ExecutionException exception) {
                    ResponseHandler.onFailure(exception, (ResponseCallback) argument);
                    break;
                }
            case 23:
                StreamHolder streamHolder = (StreamHolder) target;
                // Header names are collected and filtered only when debug logging is on, so the
                // normal path skips this work.
                if (Logger.isDebugEnabled()) {
                    HashMap loggedHeaders = new HashMap();
                    Metadata metadata = (Metadata) argument;
                    Set headerNames;
                    if (metadata.size == 0) {
                        headerNames = Collections.EMPTY_SET;
                    } else {
                        int headerCount = metadata.size;
                        HashSet names = new HashSet(headerCount);
                        for (int index = 0; index < metadata.size; index++) {
                            byte[] keyBytes = metadata.keyBytes(index);
                            // The String(byte[], int) constructor with hibyte 0 maps each byte to
                            // one char, which suits ASCII header keys.
                            names.add(new String(keyBytes, 0));
                        }
                        headerNames = Collections.unmodifiableSet(names);
                    }
                    // Only headers on the allow list are logged.
                    for (String headerName : (Set<String>) headerNames) {
                        // Names are lowercased with Locale.ENGLISH before the allow-list check, so
                        // locale-specific case rules cannot change the match.
                        if (TokenRequestHandler.LOGGED_HEADERS.contains(headerName.toLowerCase(Locale.ENGLISH))) {
                            BitSet validChars = HeaderSet.VALID_CHARS;
                            loggedHeaders.put(headerName, (String) metadata.get(new HeaderKey(headerName, Metadata.STRING_CODEC)));
                        }
                    }
                    // Nothing is logged when no allowed header is present. The hex identity hash
                    // tells concurrent streams apart in logs.
                    if (!loggedHeaders.isEmpty()) {
                        GrpcStream grpcStream = (GrpcStream) streamHolder.stream;
                        Logger.log(1, grpcStream.getClass().getSimpleName(), "(%x) Stream received headers: %s", System.identityHashCode(grpcStream), loggedHeaders);
                        break;
                    }
                }
                break;
            case 24:
                StreamHolder streamHolder2 = (StreamHolder) target;
                Status status = (Status) argument;
                boolean ok = status.isOk();
                GrpcStream grpcStream2 = (GrpcStream) streamHolder2.stream;
                if (ok) {
                    // A clean close logs at level 1 and any other status at level 2; both then go
                    // through the same close path.
                    Logger.log(1, grpcStream2.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(grpcStream2));
                } else {
                    Logger.log(2, grpcStream2.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", System.identityHashCode(grpcStream2), status);
                }
                // A close from the server is only valid on a started stream; the check fails
                // before close is called.
                ResultFactory.check("Can't handle server close on non-started stream!", grpcStream2.isStarted());
                // Closes with the Error state and the server's status whether or not the status
                // was OK.
                grpcStream2.close(StreamStatus.Error, status);
                break;
            case 25:
                ((ConnectivityManager) ((ContextHolder) target).connectivity).unregisterNetworkCallback((NetworkCallback) argument);
                break;
            case 26:
                ((Context) ((ContextHolder) target).context).unregisterReceiver((ReceiverCallback) argument);
                break;
            case 27:
                RemoteStore remoteStore2 = (RemoteStore) target;
                remoteStore2.getClass();
                Reachability reachability = (Reachability) argument;
                boolean reachable = reachability.equals(Reachability.REACHABLE);
                Backoff backoff = remoteStore2.backoff;
                // Restart only when the reachability change does not match the current state.
                if (!reachable || !StateUtils.matches(backoff.state, 2)) {
                    if (reachability.equals(Reachability.UNREACHABLE) && StateUtils.matches(backoff.state, 3)) {
                        return;
                    }
                    if (remoteStore2.networkEnabled) {
                        Logger.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                        remoteStore2.networkEnabled = false;
                        remoteStore2.disableNetwork();
                        backoff.setState(1);
                        remoteStore2.primaryStream.reset();
                        remoteStore2.secondaryStream.reset();
                        remoteStore2.enableNetwork();
                        return;
                    }
                    return;
                }
                return;
            case 28:
                ((Listeners) target).listeners.remove((Listener) argument);
                return;
            default:
                Observer observer = (Observer) argument;
                // Rejects a null observer before anything is queued on the executor.
                Objects.requireNonNull(observer);
                ((TaskExecutor) target).execute(new Wrapper(10, observer));
                break;
        }
    }

    /**
     * Convenience constructor for kind 2. It puts the output in first and the manager in second,
     * matching the casts in that case.
     */
    public DispatchTask(SurfaceManager surfaceManager, SurfaceOutputImpl surfaceOutputImpl) {
        this.kind = 2;
        this.second = surfaceManager;
        this.first = surfaceOutputImpl;
    }
}
