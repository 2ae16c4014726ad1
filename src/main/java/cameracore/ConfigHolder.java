package cameracore;

/** Anything that carries an option set. */
public interface ConfigHolder {
    /**
     * The returned set may be read-only; OptionBundle throws on applySetting.
     */
    OptionSet getConfig();
}
