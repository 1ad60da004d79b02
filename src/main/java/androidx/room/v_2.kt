/*
 * Runs one of several jobs picked by the integer a, with b as that job's input. For a of 1, b is a
 * ManagerHolder, and the job syncs the stored non-fatal exceptions through its network manager
 * once the configured interval has passed since the last recorded sync. Any other value except 0
 * treats b as a CaptureTask and performs it.
 */
package androidx.room

import app.capture.CaptureTask
import com.google.android.gms.internal.firebase_auth_api.ej_2
import diagnostics.ManagerHolder
import locking.LockHolder
import nonfatals.NonFatalsSyncer
import settings.SettingsManager
import settings.SettingsStore
import java.util.Collections

class v_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        val task = b
        when (a) {
            0 -> {
                task as x_2
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            1 -> {
                val holder = task as ManagerHolder
                val syncer = synchronized(LockHolder.lock) { NonFatalsSyncer() }
                val networkManager = holder.networkManager
                val exceptions = syncer.exceptions
                SettingsManager.getInstance()
                // The interval is in minutes and stays 1440 when there is no store or no
                // preferences; 1440 * 60000 gives 86,400,000 ms, one day.
                var syncInterval = 1440
                if (SettingsStore.getInstance() != null) {
                    val preferences = SettingsStore.getInstance().preferences
                    if (preferences != null) {
                        syncInterval = preferences.getInt("ib_diagnostics_sync_interval", 1440)
                    }
                }
                val now = System.currentTimeMillis()
                SettingsManager.getInstance()
                // With no store, lastSync is the current time, so the elapsed time is about zero
                // and a positive interval blocks the sync; with a store but no preferences it is
                // 0, so the whole epoch time counts as elapsed.
                val lastSync: Long = if (SettingsStore.getInstance() != null) {
                    SettingsStore.getInstance().preferences?.getLong("ib_non_fatals_last_sync", 0L) ?: 0L
                } else {
                    System.currentTimeMillis()
                }
                // The interval is stored in minutes; only sync once it has passed since the last sync.
                val pending = if (now - lastSync >= syncInterval * 60000L) exceptions else null
                if (pending != null) {
                    ej_2.f("IBG-Core", "Sync Interval Passed syncing some exceptions")
                    // A failed sync is caught instead of escaping run, and it is passed to ej_2.h
                    // only when networkManager is non-null.
                    runCatching { syncer.sync(networkManager, pending) }
                        .exceptionOrNull()
                        ?.let { error ->
                            if (networkManager != null) {
                                ej_2.h("IBG-Core", "Something went wrong while syncing Diagnostics", error)
                            }
                        }
                }
            }
            else -> (task as CaptureTask).perform()
        }
    }
}
