package cz.o2.smartbox.update

import `as`.n0_2
import com.google.android.gms.internal.firebase_auth_api.m4_2
import com.google.firebase.database.core.Repo
import com.google.firebase.database.core.w_2
import cz.o2.smartbox.core.abstractions.AppInfoProvider
import cz.o2.smartbox.core.abstractions.Preferences
import ir.o2_2
import ir.s0_2
import qc.a_2
import qc.f_2
import app.tasks.k_2

/**
 * Reads the published app version and keeps the dismissed-notification version in preferences.
 */
class UpdateRepository(
        private val appInfoProvider: AppInfoProvider,
        private val preferences: Preferences
) {
    suspend fun checkVersionsFromFirebase(): AppVersion {
        return m4_2.i(s0_2.b) {
            // Production builds read the stable version node, other builds the beta node, so
            // testers can be prompted separately.
            val androidVersion = if (appInfoProvider.isProdRelease) {
                FIREBASE_DB_VERSION_ANDROID
            } else {
                FIREBASE_DB_VERSION_ANDROID_BETA
            }

            // The read is limited to 3000 ms; a timeout leaves version null and ends in the check
            // below.
            val version = o2_2.c(3_000) {
                val reference = f_2.a()
                        .b(FIREBASE_DB_VERSION)
                        .d(androidVersion)
                // one-time read of the reference through its repo
                val repo: Repo = reference.a
                val source = k_2<a_2>()
                repo.i(w_2(repo, reference, source, repo))
                n0_2.b(source.a).a(AppVersion::class.java)
            }
            // Timeout or missing data throws IllegalStateException instead of returning a default
            // version.
            checkNotNull(version) { "firebase database error" }
        }
    }

    val appPackageName get() = appInfoProvider.packageName

    val currentVersion get() = appInfoProvider.versionName

    /**
     * Empty string when nothing has been dismissed yet, so any published version compares as new.
     */
    var dimissedNotifyVersion: String
        set(value) = preferences.setString(DISMISSED_NOTIFY_VERSION, value)
        get() = preferences.getString(DISMISSED_NOTIFY_VERSION) ?: ""

    val isAppProdRelease get() = appInfoProvider.isProdRelease

    companion object {
        const val FIREBASE_DB_VERSION = "versions"

        const val FIREBASE_DB_VERSION_ANDROID = "android-v3"
        const val FIREBASE_DB_VERSION_ANDROID_BETA = "android-v3-beta"

        const val DISMISSED_NOTIFY_VERSION = "dismissed_notify_version"
    }
}
