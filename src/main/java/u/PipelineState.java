package u;

/** State shared by the capture pipeline's tasks: b tells whether AE precapture was triggered. */
public class PipelineState {
    /**
     * Starts false and stays so until a task sets it.
     */
    public boolean b;
    public final FocusControl i;

    public PipelineState(FocusControl focusControl) {
        this.i = focusControl;
    }
}
