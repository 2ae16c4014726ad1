package app.transport;

/** Registers a host API's message channels on a messenger. */
public class ApiSetup {
    /** Channel of each message kind of DispatchHandler.p. */
    public static final String[] CHANNELS = {"Size.create", "AeLockKey.create", "RequestOptions.create",
        "MeteringPointFactory.create", "ControlObject.create", "ResolutionSize.create",
        "ResolutionSelector.create", "ConfigCallback.create"};

    public static void setUp(Messenger messenger, HostApi api) {
        // The config handler gets the Size, RequestOptions, ResolutionSelector and ConfigCallback
        // channels; any other API gets the remaining four.
        int[] kinds = api instanceof ConfigApiHandler ? new int[] {0, 2, 6, 7} : new int[] {1, 3, 4, 5};
        for (int kind : kinds) {
            // The kind is the index into CHANNELS, so the order of CHANNELS must match the kinds
            // DispatchHandler expects.
            messenger.setMessageHandler(CHANNELS[kind], new DispatchHandler(kind, api));
        }
    }
}
