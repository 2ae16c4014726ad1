package u;

/** AE precapture task: the camera control (a) and the pipeline state (b). */
public class E_2 {
    public final n_2 a;
    public final PipelineState b;

    public E_2(n_2 control, PipelineState pipelineState) {
        this.a = control;
        // Both references are kept as given.
        this.b = pipelineState;
    }
}
