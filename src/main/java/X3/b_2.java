package X3;

/** Message handler; the message is a list whose first element is the Long identifier. */
public interface b_2 {
    /**
     * Answers go through reply; Messenger.send calls this on the handler registered for the
     * channel.
     */
    void p(Object message, W.z reply);
}
