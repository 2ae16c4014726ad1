package Z2;

import java.util.TreeSet;

/** Document key by path a; Z is the empty key set. */
public final class h implements Comparable<h> {
    public static final J2.e_2 Z = new J2.e_2(new TreeSet());
    public final String a;

    public h(String path) {
        this.a = path;
    }

    @Override
    public int compareTo(h other) {
        // Keys sort in String order of their paths. equals and hashCode agree with this order,
        // since all three use only the path.
        return a.compareTo(other.a);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h && ((h) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
