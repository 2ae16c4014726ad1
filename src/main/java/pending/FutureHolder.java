package pending;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import values.Result;

/** Future of a Result computed by a callable. */
public class FutureHolder extends FutureTask<Result> {
    public FutureHolder(Callable<Result> callable) {
        // The callable runs once, on the first run call; get then returns its Result.
        super(callable);
    }
}
