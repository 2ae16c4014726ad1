package A;

/** Runnable by kind: kind 10 cancels the wrapped future. */
public final class d_2 implements Runnable {
    /**
     * target must be an i2.c_2, because run() casts it to that type before cancelling.
     */
    public final Object target;

    public d_2(int kind, Object target) {
        this.target = target;
    }

    /**
     * run() ignores the kind and always cancels target, with interruption allowed.
     */
    @Override
    public void run() {
        ((i2.c_2) target).cancel(true);
    }
}
