package T;

import app.transport.ResolutionSize;

/** Resolution selector: strategy, optional filter and optional size. */
public class b_2 {
    public final a_2 strategy;
    public final c_2 filter;
    public final ResolutionSize size;

    /**
     * filter and size are optional and may be null; strategy is kept as given.
     */
    public b_2(a_2 strategy, c_2 filter, ResolutionSize size) {
        this.strategy = strategy;
        this.filter = filter;
        this.size = size;
    }
}
