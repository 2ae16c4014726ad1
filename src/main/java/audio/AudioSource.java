/*
 * Holds an AudioRecord together with its state code, output, monitor and amplitude, plus a
 * Releaser built over the same record and executor.
 */
package audio;

import android.media.AudioRecord;
import output.Output;

/** Audio capture source over an AudioRecord; state codes: 1 configured, 2 started, 3 released. */
public class AudioSource {
    public int state = 1;
    public Output output;
    public final Monitor monitor = new Monitor();
    public final Releaser releaser;
    public double amplitude;
    public final AudioRecord record;

    public AudioSource(AudioRecord record, java.util.concurrent.Executor executor) {
        this.record = record;
        this.releaser = new Releaser(record, executor);
    }

    public void setOutput(Output output) {
        this.output = output;
    }

    public void stopInternal() {
        // Stops only while recording, so calling it when the record is already stopped does
        // nothing.
        if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            record.stop();
        }
    }

    /**
     * Accepts any int; the codes 1 to 3 are not checked.
     */
    public void setState(int state) {
        this.state = state;
    }
}
