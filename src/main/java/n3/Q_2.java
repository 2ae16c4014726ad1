package n3;

import org.json.JSONException;
import org.json.JSONObject;

/** Session-event JSON encoder; b is the shared instance. */
public class Q_2 {
    public static final Q_2 b = new Q_2();

    /** The event as JSON text. */
    public String r(Object value) {
        // Any value that is not a P_2 throws ClassCastException here.
        P_2 event = (P_2) value;
        try {
            return new JSONObject().put("eventType", "SESSION_START").put("sessionId", event.sessionId)
                .put("eventTimestampUs", event.timestampUs).toString();
        } catch (JSONException e) {
            // JSON errors surface as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
