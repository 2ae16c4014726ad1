package video;

import app.dispatch.PluginException;

/** A pipeline with the error of its current attempt; refresh clears it and rebuilds. */
public class Pipeline {
    public PluginException current;
    public final Runnable rebuild;

    public Pipeline(Runnable rebuild) {
        this.rebuild = rebuild;
    }

    public void refresh() {
        // Cleared before rebuild runs, so an error recorded during the rebuild stays. If rebuild
        // throws, current is left null.
        current = null;
        rebuild.run();
    }
}
