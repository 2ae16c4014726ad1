package compat;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Sends broadcasts with BroadcastOptions (API 34). */
public final class BroadcastCompat {
    /**
     * Passing a null receiver permission means no permission is required to receive the broadcast.
     */
    public static void send(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }

    /**
     * Returns the options unchanged.
     */
    public static BroadcastOptions withOptions(BroadcastOptions options) {
        return options;
    }
}
