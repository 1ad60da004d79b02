/*
 * Fetches the required app version from Firebase Realtime Database and exposes app identity plus a
 * persisted "dismissed notify version" string. The database node is picked by release type:
 * production reads the plain node and any other build reads the beta node, both under the same
 * parent. The version read runs on the IO dispatcher and throws if no value arrives within three
 * seconds. The dismissed version is kept in Preferences, so it survives restarts.
 */
package cz.o2.smartbox.update

import com.google.firebase.database.FirebaseDatabase
import cz.o2.smartbox.core.abstractions.AppInfoProvider
import cz.o2.smartbox.core.abstractions.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class UpdateRepository(
        private val appInfoProvider: AppInfoProvider,
        private val preferences: Preferences
) {
    /**
     * Waits up to 3,000 ms for one read of versions/<node>. withTimeoutOrNull yields null both on
     * timeout and when the node maps to no AppVersion, so checkNotNull throws
     * IllegalStateException with the same message in either case. Callers should catch it.
     */
    suspend fun checkVersionsFromFirebase(): AppVersion {
        return withContext(Dispatchers.IO) {
            val androidVersion = if (appInfoProvider.isProdRelease) {
                FIREBASE_DB_VERSION_ANDROID
            } else {
                FIREBASE_DB_VERSION_ANDROID_BETA
            }

            val version = withTimeoutOrNull(3_000) {
                val reference = FirebaseDatabase.getInstance()
                        .getReference(FIREBASE_DB_VERSION)
                        .child(androidVersion)
                // one-time read of the reference
                reference.get().await().getValue(AppVersion::class.java)
            }
            checkNotNull(version) { "firebase database error" }
        }
    }

    val appPackageName get() = appInfoProvider.packageName

    val currentVersion get() = appInfoProvider.versionName

    /**
     * Reading returns "" when nothing was stored. Callers cannot tell "never dismissed" from an
     * explicitly stored empty string.
     */
    var dimissedNotifyVersion: String
        set(value) = preferences.setString(DISMISSED_NOTIFY_VERSION, value)
        get() = preferences.getString(DISMISSED_NOTIFY_VERSION) ?: ""

    val isAppProdRelease get() = appInfoProvider.isProdRelease

    companion object {
        const val FIREBASE_DB_VERSION = "versions"

        /**
         * A production build reads versions/android-v3 and a non-production build reads
         * versions/android-v3-beta.
         */
        const val FIREBASE_DB_VERSION_ANDROID = "android-v3"
        const val FIREBASE_DB_VERSION_ANDROID_BETA = "android-v3-beta"

        const val DISMISSED_NOTIFY_VERSION = "dismissed_notify_version"
    }
}
