package app.analytics;

import java.io.IOException;

/** Callback for the deferred deep-link network fetch. */
public interface EventListener {
    /**
     * Receives the fetch's response code, any IOException, and the response body bytes.
     */
    void onResponse(int responseCode, IOException error, byte[] body);
}
