package options;

import cameracore.OptionKey;

/** Key of the name option (a String). */
public interface NameOptions {
    /**
     * The value stored under this key is a String.
     */
    OptionKey NAME = new OptionKey("name");
}
