package W3;

/** Holder of Y (a task completion, c2.q_2). */
public final class a_2 {
    public final Object Y;

    /**
     * Keeps the completion exactly as given; null is not rejected here.
     */
    public a_2(Object completion) {
        this.Y = completion;
    }
}
