package u;

/** Post-capture task over the pipeline state (b). */
public class G_2 {
    public final PipelineState b;

    public G_2(PipelineState pipelineState) {
        // The pipeline state is kept as given.
        this.b = pipelineState;
    }
}
