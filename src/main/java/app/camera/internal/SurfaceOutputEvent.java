/*
 * Immutable event wrapping a non-null surface output. Equality and hashing depend on that output
 * alone, and the string form always reports event code 0.
 */
package app.camera.internal;

import processing.SurfaceOutputHandle;

public final class SurfaceOutputEvent {
    public final SurfaceOutputHandle surfaceOutput;

    public SurfaceOutputEvent(SurfaceOutputHandle surfaceOutput) {
        // Rejecting null here lets equals and hashCode use surfaceOutput without checks.
        if (surfaceOutput == null) {
            throw new NullPointerException("Null surfaceOutput");
        }
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof SurfaceOutputEvent) {
                SurfaceOutputEvent surfaceOutputEvent = (SurfaceOutputEvent) obj;
                surfaceOutputEvent.getClass();
                if (this.surfaceOutput.equals(surfaceOutputEvent.surfaceOutput)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // XOR with a fixed constant leaves the hash determined by the surface output alone, which
        // keeps it consistent with equals.
        return this.surfaceOutput.hashCode() ^ 0xd5009d89;
    }

    @Override
    public final String toString() {
        return "Event{eventCode=0, surfaceOutput=" + this.surfaceOutput + "}";
    }
}
