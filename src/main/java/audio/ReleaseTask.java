package audio;

/** Work of a Releaser; kind 3 releases its AudioRecord. */
public class ReleaseTask implements Runnable {
    public final Releaser releaser;
    public final int kind;

    public ReleaseTask(Releaser releaser, int kind) {
        this.releaser = releaser;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing; only kind 3 releases the record.
        if (kind == 3) {
            releaser.record.release();
        }
    }
}
