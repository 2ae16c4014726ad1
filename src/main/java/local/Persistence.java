package local;

import logging.Logger;

/** Runs transaction bodies one at a time. */
public class Persistence {
    /**
     * Synchronized: a second caller waits until the running body returns.
     */
    public synchronized void runTransaction(String label, Runnable body) {
        Logger.log(1, "Persistence", "Starting transaction: %s", label);
        body.run();
    }
}
