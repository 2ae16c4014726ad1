package video;

/** An ongoing recording. */
public class Recording {
    /**
     * 0.0 until first written.
     */
    public double audioAmplitude;
}
