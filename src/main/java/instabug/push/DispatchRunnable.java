/*
 * Runs one of three actions chosen by kind: kind 0 uploads the stored push token unless
 * preferences record it as already sent; kind 1 invokes the controller's callback; any other kind
 * finishes the host activity. The target is cast to a different type per kind, so callers must
 * pair each kind with the matching target or a ClassCastException follows.
 */
package instabug.push;

import com.google.android.gms.internal.measurement.a6_2;

import network.PushTokenCallback;
import network.PushTokenClient;

import prefs.PreferenceReader;

import request.KeyedEvents;
import request.Request;

import store.PreferenceStore;

import surveys.HostActivity;

import token.TokenStore;

import ui.Callback;
import ui.Controller;

import util.Wrapper;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PushTokenService) this.target).getClass();
                PreferenceStore preferenceStore = PreferenceStore.getInstance();
                boolean tokenSent = false;
                // A missing store or preferences counts as "not sent", so the upload is attempted.
                if (preferenceStore != null) {
                    PreferenceReader preferences = PreferenceStore.getInstance().preferences;
                    if (preferences != null) {
                        tokenSent = preferences.getBoolean("ibc_is_push_notification_token_sent", false);
                    }
                }
                if (!tokenSent) {
                    String token = TokenStore.getPushToken();
                    PushTokenClient client = PushTokenClient.getInstance();
                    a6_2 callbackTarget = new a6_2(null);
                    // Requests go out while holding the client's lock, and only when a token
                    // exists; a null token sends nothing.
                    synchronized (client) {
                        if (token != null) {
                            Request.Builder builder = new Request.Builder();
                            builder.endpoint = "/push_token";
                            builder.method = "POST";
                            builder.addParameter(new KeyedEvents<>(token, "push_token"));
                            Request request = builder.build();
                            client.networkManager.doRequestOnSameThread(1, request, new PushTokenCallback(callbackTarget));
                        }
                    }
                }
                return;
            case 1:
                // The target is a Wrapper whose value holds the Controller; a null callback is
                // skipped.
                Callback callback = ((Controller) ((Wrapper) this.target).value).callback;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                ((HostActivity) this.target).finish();
                return;
        }
    }
}
