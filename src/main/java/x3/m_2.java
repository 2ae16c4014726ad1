/*
 * Read-only accessors over a batch-get reply: t() gives the database name, w() the entry count,
 * and v(i) the entry at index i from the stored list.
 */
package x3;

import java.util.List;

/** Batch-get response: database resource name and its entries. */
public class m_2 {
    private final String database;
    private final List<?> entries;

    public m_2(String database, List<?> entries) {
        this.database = database;
        this.entries = entries;
    }

    public String t() {
        return database;
    }

    public int w() {
        return entries.size();
    }

    public Object v(int index) {
        return entries.get(index);
    }
}
