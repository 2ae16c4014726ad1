/*
 * Runs one background job chosen by kind: 5 saves a ConfigBuilder's KeyValueStore as JSON, 7 fails
 * a CallbackAdapter's CompletableFuture with an IllegalStateException, and any other kind does
 * nothing. Saving happens only when the store reference is marked as changed.
 */
package tasks;

import app.camera.internal.CallbackAdapter;
import app.camera.internal.ConfigBuilder;
import logging.Logs;
import metadata.KeyValueStore;
import org.json.JSONObject;
import session.WorkerHolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/** Background task by kind: 5 writes a changed key store, 7 fails the capture of a CallbackAdapter. */
public class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                writeKeys((ConfigBuilder) target);
                break;
            case 7:
                ((CompletableFuture<?>) ((CallbackAdapter) target).target)
                        .completeExceptionally(new IllegalStateException("Capture request failed"));
                break;
            default:
                break;
        }
    }

    // Writes the store as JSON to the holder's directory when it is marked changed, and clears the mark
    private static void writeKeys(ConfigBuilder builder) {
        ((AtomicReference<?>) builder.value).set(null);
        Map<String, String> entries = null;
        // The copy and the mark reset happen together under the builder's lock, so a later run
        // sees the mark only if it is set again afterwards.
        synchronized (builder) {
            AtomicMarkableReference<KeyValueStore> ref = (AtomicMarkableReference<KeyValueStore>) builder.key;
            if (ref.isMarked()) {
                entries = ref.getReference().getEntries();
                ref.set(ref.getReference(), false);
            }
        }
        if (entries == null) {
            return;
        }
        // The builder's flag picks internal-keys.json over keys.json; both files go in the
        // holder's dir.
        File file = new File(((WorkerHolder) builder.owner).dir, builder.flag ? "internal-keys.json" : "keys.json");
        try {
            Files.writeString(file.toPath(), new JSONObject(entries).toString());
        } catch (IOException e) {
            // The failure is only logged; the mark is already cleared, so these entries are not
            // rewritten until the store is marked again.
            Logs.log("KeyValueStore", "Failed to write keys: " + e);
        }
    }
}
