/*
 * BroadcastReceiver that logs each broadcast through ej_2.f and forwards the intent's "SDK
 * invoking state" boolean to a SdkStateListener. Intents without extras are logged but not
 * forwarded. If extras exist but lack that key, Bundle.getBoolean gives false.
 */
package sdkstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.firebase_auth_api.ej_2;

public final class SdkStateReceiver extends BroadcastReceiver {

    public final SdkStateListener listener;

    public SdkStateReceiver(SdkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ej_2.f("IBG-Core", "SDK invoked broadcast received");
        if (intent.getExtras() != null) {
            boolean isInvoking = intent.getExtras().getBoolean("SDK invoking state");
            listener.onSdkStateChanged(isInvoking);
        }
    }

    public interface SdkStateListener {
        void onSdkStateChanged(boolean isInvoking);
    }
}
