package scheduling;

import java.util.ArrayDeque;
import java.util.Queue;
import requests.Handler;

/** Queue of pending request handlers. */
public class Scheduler {
    /**
     * ArrayDeque: first in, first out, rejects null entries and is not synchronized.
     */
    public final Queue<Handler> queue = new ArrayDeque<>();
}
