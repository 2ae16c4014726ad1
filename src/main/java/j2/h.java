package j2;

/** App: name and app id. */
public class h {
    public final String name;
    public final String appId;

    public h(String name, String appId) {
        this.name = name;
        this.appId = appId;
    }

    /** Persistence key: name and app id. */
    public String f() {
        // For example, name a and appId b give a+b.
        return name + "+" + appId;
    }
}
