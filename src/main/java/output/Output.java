package output;

/** Destination of captured audio. */
public interface Output {
}
