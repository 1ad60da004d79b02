/*
 * Forwards to the Context.bindService overload that takes an Executor, which exists from API 29,
 * so callers check the SDK level first.
 */
package app.connection;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class BindServiceCompat {
    public static boolean bindService(int flags, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        return context.bindService(intent, flags, executor, serviceConnection);
    }
}
