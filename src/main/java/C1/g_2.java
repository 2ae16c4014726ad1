package C1;

/** Job run without input. */
public interface g_2 {
    /**
     * Takes no input; the caller receives the job's result as an Object.
     */
    Object e();
}
