package app.camera.internal;

import cameracore.SessionSetup;

/** One use case in a stream group, with its session set-up. */
public class UseCaseNode {
    public final SessionSetup sessionSetup;

    /**
     * Keeps the session set-up as given; there is one per use case.
     */
    public UseCaseNode(SessionSetup sessionSetup) {
        this.sessionSetup = sessionSetup;
    }
}
