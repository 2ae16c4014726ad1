package W;

import java.util.function.Consumer;

/** Pair of values Y and Z; as a reply callback, Y is the consumer that d(..) sends the reply to. */
public class z {
    public final Object Y;
    public final Object Z;

    public z(Object first, Object second) {
        this.Y = first;
        this.Z = second;
    }

    /**
     * Y must be a Consumer for d(..); otherwise the cast throws ClassCastException.
     */
    public void d(Object reply) {
        ((Consumer) Y).accept(reply);
    }
}
