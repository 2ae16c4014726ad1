/*
 * Identifies a database within a project.
 */
package database;

/** Names one database of a project. */
public class DatabaseId {
    public final String projectId;
    public final String database;

    public DatabaseId(String projectId, String database) {
        this.projectId = projectId;
        this.database = database;
    }

    @Override
    public String toString() {
        // Builds the resource path. For example, project "p" with database "d" gives
        // "projects/p/databases/d".
        return "projects/" + projectId + "/databases/" + database;
    }
}
