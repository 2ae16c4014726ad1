/*
 * Holds one OutputConfig, which w.v_2 unwraps when it builds a session.
 */
package w;

/** Output configuration holder. */
public final class i_2 {
    public final OutputConfig a;

    public i_2(OutputConfig outputConfig) {
        this.a = outputConfig;
    }
}
