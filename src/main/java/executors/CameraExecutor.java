package executors;

/** Executor of camera callbacks. */
public interface CameraExecutor extends java.util.concurrent.Executor {
}
