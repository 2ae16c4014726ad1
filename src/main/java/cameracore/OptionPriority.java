package cameracore;

/** Priority at which an option value was set. */
public enum OptionPriority {
    /**
     * Declaration order does not decide the current value; the last value put does.
     */
    OPTIONAL,
    REQUIRED
}
