package app.transport;

/** A host-side API whose message channels ApiSetup registers. */
public interface HostApi {
}
