package G;

/** Option key named a. */
public final class f_2 {
    public final String a;

    /**
     * equals is not overridden, so as map keys two keys with the same name are still different
     * keys.
     */
    public f_2(String name) {
        this.a = name;
    }
}
