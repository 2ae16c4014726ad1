package video;

/** A video event. */
public interface Event {
}
