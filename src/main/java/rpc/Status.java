/*
 * Carries a numeric code and a description; only code 0 counts as OK, and toString prints both
 * fields, printing a null description as null.
 */
package rpc;

/** Result of a call: code 0 is OK. */
public class Status {
    public final int code;
    public final String description;

    public Status(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public boolean isOk() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", description=" + description + "}";
    }
}
