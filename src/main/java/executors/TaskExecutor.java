package executors;

/** Executor of task callbacks. */
public interface TaskExecutor extends java.util.concurrent.Executor {
}
