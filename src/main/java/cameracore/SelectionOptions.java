package cameracore;

/** Key of the camera selection spec. */
public interface SelectionOptions {
    /**
     * Keys match by identity, so look this up through this constant, not a new key.
     */
    OptionKey SELECTION_SPEC = new OptionKey("selection.spec");
}
