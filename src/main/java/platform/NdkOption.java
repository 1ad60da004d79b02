/*
 * Supplies a BindServiceCompat.Callback whose platform name is the fixed string "ndk" and whose
 * callback is the shared NdkCallback.INSTANCE.
 */
package platform;

import kotlin.jvm.functions.Function0;

import providers.BindServiceCompat;

public final class NdkOption implements BindServiceCompat.Callback {
    public final NdkCallback callback = NdkCallback.INSTANCE;

    @Override
    public String getPlatformName() {
        return "ndk";
    }

    @Override
    public Function0 getCallback() {
        return callback;
    }
}
