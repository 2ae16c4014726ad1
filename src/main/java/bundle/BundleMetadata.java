/*
 * Immutable record of a bundle's id, schema version, creation time, document count and byte size,
 * each set once in the constructor.
 */
package bundle;

/** Metadata of a loaded bundle. */
public class BundleMetadata {
    public final String bundleId;
    public final int schemaVersion;
    public final Version createTime;
    public final int totalDocuments;
    /**
     * A long, so sizes beyond the int range still fit.
     */
    public final long totalBytes;

    public BundleMetadata(String bundleId, int schemaVersion, Version createTime, int totalDocuments, long totalBytes) {
        this.bundleId = bundleId;
        this.schemaVersion = schemaVersion;
        this.createTime = createTime;
        this.totalDocuments = totalDocuments;
        this.totalBytes = totalBytes;
    }
}
