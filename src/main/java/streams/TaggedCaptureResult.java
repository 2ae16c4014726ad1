package streams;

import cameracore.CaptureOutcome;

/** A capture result of one stream (its tags are not kept); a timestamp of -1 keeps the result's own key. */
public class TaggedCaptureResult implements CaptureOutcome {
    public final CaptureOutcome result;
    public final long timestamp;

    /**
     * Tags are accepted but not stored.
     */
    public TaggedCaptureResult(CaptureOutcome result, Object tags, long timestamp) {
        this.result = result;
        this.timestamp = timestamp;
    }

    @Override
    public long getKey() {
        // Only -1 is the sentinel; any other value, including 0, replaces the result's key.
        return timestamp == -1L ? result.getKey() : timestamp;
    }

    @Override
    public int getFlashState() {
        return result.getFlashState();
    }
}
