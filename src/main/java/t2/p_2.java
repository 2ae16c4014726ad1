package t2;

/** Component key: a type under a qualifier name. */
public class p_2 {
    public final String qualifier;
    public final Class<?> type;

    public p_2(String qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
