package A;

/** Runnable by kind: kind 10 cancels the wrapped future. */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((i2.c_2) target).cancel(true);
    }
}
