package u;

/** Zero-shutter-lag control: c keeps the latest images from the reader. */
public class M0_2 {
    /**
     * Shared by reference: images added through c are seen by every holder of the same buffer.
     */
    public final ZslRingBuffer c;

    public M0_2(ZslRingBuffer ringBuffer) {
        this.c = ringBuffer;
    }
}
