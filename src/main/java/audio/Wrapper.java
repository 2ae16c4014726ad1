/*
 * Runs one of several kinds of work; only kind 10 does anything, calling the observer's onChanged,
 * and any other kind is a no-op.
 */
package audio;

import output.Observer;

/** Runnable that, for kind 10, notifies an observer. */
public class Wrapper implements Runnable {
    public final int kind;
    public final Observer observer;

    public Wrapper(int kind, Observer observer) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public void run() {
        if (kind == 10) {
            observer.onChanged();
        }
    }
}
