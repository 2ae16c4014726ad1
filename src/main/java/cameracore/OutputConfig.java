package cameracore;

/** Configuration of one camera output. */
public class OutputConfig {
}
