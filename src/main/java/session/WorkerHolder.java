package session;

import java.io.File;

/** The workers of a session and the directory its key stores are written to. */
public class WorkerHolder {
    public final Object workers;
    public final File dir;

    public WorkerHolder(Object workers, File dir) {
        this.workers = workers;
        // Key stores are written as keys.json or internal-keys.json under this directory.
        this.dir = dir;
    }
}
