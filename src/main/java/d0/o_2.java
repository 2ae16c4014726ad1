package d0;

import java.util.function.BiConsumer;

/** Runnable by kind: kind 8 hands surface b to the encoder-surface listener a through surfaceListener. */
public class o_2 implements Runnable {
    /** Kind 8 work, set by the encoder session class (Q.h) that owns the listener; kept out of this file so it compiles alone. */
    public static BiConsumer<Object, Object> surfaceListener;
    public final int kind;
    public final Object a;
    public final Object b;

    public o_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 8) {
            surfaceListener.accept(a, b);
        }
    }
}
