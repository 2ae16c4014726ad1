package c3;

/** Auth token; L() drops it. */
public class Token {
    public String value;

    public Token(String value) {
        this.value = value;
    }

    public void L() {
        // After L, value is null, so readers must handle a dropped token.
        value = null;
    }
}
