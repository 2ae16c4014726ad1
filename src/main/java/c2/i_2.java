package c2;

/** Completion source of task Y: b/a set its result/failure (a(null) cancels), d/c try the same. */
public class i_2 {
    public final h Y = new h();

    public void b(Object result) {
        if (!d(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void a(Exception e) {
        if (!c(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean d(Object result) {
        return Y.complete(1, result);
    }

    public boolean c(Exception e) {
        // A null exception cancels the task with state 3 rather than failing it with state 2.
        return e == null ? Y.complete(3, null) : Y.complete(2, e);
    }
}
