package u;

import java.util.ArrayDeque;

/** Ring buffer of the latest images; the oldest is dropped when it is full. */
public class ZslRingBuffer {
    public final ArrayDeque<Object> images = new ArrayDeque<>();
    private final int capacity;

    /**
     * Capacity must be at least 1: with 0, removeFirst runs on an empty deque and throws.
     */
    public ZslRingBuffer(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Adds the newest image. With capacity 3, adding a, b, c, d leaves b, c, d.
     */
    public void i(Object image) {
        if (images.size() == capacity) {
            images.removeFirst();
        }
        images.addLast(image);
    }
}
