/*
 * Registry callback entry of type "crash" that hands back the shared FeatureFlagsProvider.INSTANCE
 * as its Function0 callback.
 */
package app.crash2;

import callbacks.Registry;

import kotlin.jvm.functions.Function0;

public final class CrashFeatureEntry implements Registry.Callback {

    public final FeatureFlagsProvider callback = FeatureFlagsProvider.INSTANCE;

    @Override
    public final Function0 getCallback() {
        return callback;
    }

    @Override
    public final String getType() {
        return "crash";
    }
}
