package cz.o2.smartbox.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cz.o2.smartbox.repo.CurrentUserRepository;
import cz.o2.smartbox.repo.OnlineRepository;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.koin.java.KoinJavaComponent;

/**
 * Sends the device locale to the server when it differs from the stored one.
 */
public class LocaleReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Skips when offline or logged out, since the update needs a connection and a user token.
        CurrentUserRepository currentUserRepository = KoinJavaComponent.get(CurrentUserRepository.class);
        if (!KoinJavaComponent.<OnlineRepository>get(OnlineRepository.class).getOnlineFlow().getValue()
                || !currentUserRepository.isUserLoggedIn())
            return;

        // Equal locales need no request; the locale is stored only on success, so a failed update
        // is retried on the next broadcast, and the locale-dependent data is then reloaded.
        PendingResult result = goAsync();
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> currentUserRepository.updateUserLocale(continuation))
                .invokeOnCompletion(cause -> {
                    result.finish();
                    return Unit.INSTANCE;
                });
    }
}
