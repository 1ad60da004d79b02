package cz.o2.smartbox.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cz.o2.smartbox.api.APIRequest;
import cz.o2.smartbox.api.request.UpdateLocaleRequest;
import cz.o2.smartbox.common.utility.RxUtils;
import cz.o2.smartbox.entity.api.UpdateLocaleRequestEntity;
import cz.o2.smartbox.utility.AppPreferences;
import cz.o2.smartbox.utility.ConnectionUtils;
import cz.o2.smartbox.utility.DeviceUtils;
import cz.o2.smartbox.utility.ErrorConsumer;

/**
 * Sends the device locale to the server when it differs from the stored one.
 */
public class LocaleReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Skips when offline or logged out, since the update needs a connection and a user token.
        if (!ConnectionUtils.isConnected()
                || AppPreferences.getInstance().getUserToken() == null)
            return;

        String newLocale = DeviceUtils.getLocale();
        // Equal locales need no request; the stored value stays unchanged.
        if (newLocale.equals(AppPreferences.getInstance().getLocale())) {
            return;
        }

        RxUtils.subscribe(APIRequest.get(UpdateLocaleRequest.class).updateLocale(new UpdateLocaleRequestEntity(newLocale)), response -> {
            if (response.isSuccessful()) {
                // Stored only on success, so a failed update is retried on the next broadcast.
                AppPreferences.getInstance().setLocale(newLocale);
            }
        }, new ErrorConsumer());
    }
}
