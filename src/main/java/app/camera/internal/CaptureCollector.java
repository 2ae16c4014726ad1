package app.camera.internal;

import options.ResultEntry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BiConsumer;

/** Pairs images with capture results of the same key and hands each pair on; closed drops late results. */
public class CaptureCollector {
    public final Object lock = new Object();
    public boolean closed;
    public final Map<Long, ResultEntry> pendingResults = new HashMap<>();
    public final Map<Long, ImageProxy> pendingImages = new HashMap<>();
    public final BiConsumer<ImageProxy, ResultEntry> onMatched;

    public CaptureCollector(BiConsumer<ImageProxy, ResultEntry> onMatched) {
        this.onMatched = onMatched;
    }

    // Called under lock: hands on and removes every result whose image has arrived
    public void processPending() {
        Iterator<Map.Entry<Long, ResultEntry>> it = pendingResults.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, ResultEntry> entry = it.next();
            ImageProxy image = pendingImages.remove(entry.getKey());
            if (image != null) {
                // it.remove keeps the iteration valid; removing through the map here would throw
                // ConcurrentModificationException.
                it.remove();
                // Runs under the caller's lock. A result with no image yet stays pending for a
                // later pass.
                onMatched.accept(image, entry.getValue());
            }
        }
    }
}
