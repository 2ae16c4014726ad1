package F1;

/** Priority codes stored in transport_contexts.priority. */
public final class a_2 {
    /**
     * The enum ordinal is used, so reordering v1.Priority changes the stored priority values and
     * the job ids.
     */
    public static int a(v1.Priority priority) {
        return priority.ordinal();
    }
}
