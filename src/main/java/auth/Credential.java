/*
 * Identity value compared by uid alone; Objects.equals and Objects.hashCode let a null uid equal
 * another null uid.
 */
package auth;

/** A user identity, equal by uid. */
public class Credential {
    public final String uid;

    public Credential(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Credential && java.util.Objects.equals(uid, ((Credential) o).uid);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(uid);
    }
}
