package tasks;

/** Completes a caller's task with a result or an exception. */
public class TaskCompleter {
    public boolean done;
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        done = true;
        this.result = result;
    }

    public void setException(Exception e) {
        // Both setters mark done; a later call overwrites the earlier outcome.
        done = true;
        exception = e;
    }
}
