/*
 * Keeps one process-wide tracker that binds and unbinds services, recording each ordinary
 * ServiceConnection in a map so that unbinding can use the recorded instance and then drop the
 * entry. Binding first refuses components whose package is flagged stopped. It then registers the
 * connection and calls the platform bind, using an Executor only on API 29 and up when one is
 * given. If that bind fails or throws, the registration is removed. GuardedServiceConnection
 * instances skip the map when binding and when unbinding.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import common.GuardedServiceConnection;
import common.Checks;

import packageinfo.PackageInfoProvider;

public final class ConnectionTracker {
    @Nullable
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    /**
     * Maps each tracked connection to itself; keys compare by equals, so a distinct but equal
     * connection finds the earlier one as the value.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Checks.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // Uses the context's class name as the caller label in duplicate warnings and passes no
        // executor, so this path always uses the three-argument bindService.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // A tracked connection is unbound through the instance stored at bind time. Platform
        // exceptions, such as unbinding something never bound, are swallowed, and the finally
        // block removes the entry even if unbinding fails.
        if (!(serviceConnection instanceof GuardedServiceConnection) && this.bindings.containsKey(serviceConnection)) {
            try {
                ServiceConnection trackedConnection = (ServiceConnection) this.bindings.get(serviceConnection);
                try {
                    context.unbindService(trackedConnection);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                }
            } finally {
                this.bindings.remove(serviceConnection);
            }
        } else {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            }
        }
    }

    public final boolean bindServiceInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, @Nullable Executor executor) {
        boolean bindService;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // A package that cannot be found is not treated as stopped; the exception is ignored
            // and binding goes ahead.
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                if ((PackageInfoProvider.from(context).getPackageInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (!(serviceConnection instanceof GuardedServiceConnection)) {
            // putIfAbsent keeps an earlier equal entry; a warning is logged only when that entry
            // is a different object.
            ServiceConnection existing = (ServiceConnection) this.bindings.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
            }
            try {
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bindService = BindServiceCompat.bindService(flags, context, intent, serviceConnection, executor);
                } else {
                    bindService = context.bindService(intent, serviceConnection, flags);
                }
            } catch (Throwable e) {
                // Two-argument remove deletes the entry only while it still maps to this exact
                // connection, so a failed bind does not evict an earlier equal registration.
                this.bindings.remove(serviceConnection, serviceConnection);
                throw e;
            }
            if (!bindService) {
                this.bindings.remove(serviceConnection, serviceConnection);
            }
            return bindService;
        }
        if (Build.VERSION.SDK_INT < 29 || executor == null) {
            return context.bindService(intent, serviceConnection, flags);
        }
        return BindServiceCompat.bindService(flags, context, intent, serviceConnection, executor);
    }
}
