package app.transport;

import java.util.HashMap;
import java.util.Map;

/** Binary messenger: delivers each message to the handler registered for its channel. */
public class Messenger {
    private final Map<String, X3.b_2> handlers = new HashMap<>();

    public void setMessageHandler(String channel, X3.b_2 handler) {
        // One handler per channel; registering again replaces the old one.
        handlers.put(channel, handler);
    }

    /** Hands the message to the channel's handler, which answers through reply. */
    public void send(String channel, Object message, W.z reply) {
        // A channel with no handler throws NullPointerException here.
        handlers.get(channel).p(message, reply);
    }
}
