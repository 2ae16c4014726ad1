package options;

import cameracore.OptionKey;
import cameracore.OptionSet;

/** Option set that may name the executor to use. */
public interface ExecutorOptions extends OptionSet {
    /**
     * Shared key constant; the executor option is stored under the name executor.
     */
    OptionKey EXECUTOR = new OptionKey("executor");
}
