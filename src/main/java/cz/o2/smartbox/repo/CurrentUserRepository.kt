/*
 * Keeps the signed-in user's local state in preferences and the security provider, and pushes
 * selected values (app version, push token, locale, MAC address) to the backend. Each sync method
 * runs on the IO dispatcher, compares the current value with the one last stored, calls the API
 * only when it differs, and stores the value after the call returns, so a failed call leaves the
 * old value and the next call retries. Errors from these methods go to networkExceptionHandler
 * instead of propagating. The rating prompt methods share four preference keys that together
 * decide when the prompt may reappear.
 */
package cz.o2.smartbox.repo

import android.text.format.DateUtils
import android.util.Log
import cz.o2.smartbox.api.request.api.Csr
import cz.o2.smartbox.api.request.api.SetMacRequest
import cz.o2.smartbox.api.request.api.UpdateLocaleRequest
import cz.o2.smartbox.api.request.api.UpdateTokenRequest
import cz.o2.smartbox.api.request.api.UpdateVersionRequest
import cz.o2.smartbox.api.request.gw.GetDeviceMACRequest
import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.AppInfoProvider
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import cz.o2.smartbox.core.abstractions.DatabaseWrapper
import cz.o2.smartbox.core.abstractions.DeviceInfoProvider
import cz.o2.smartbox.core.abstractions.FirebaseMarkerStorage
import cz.o2.smartbox.core.abstractions.LocaleAffectedRepository
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.entity.AuthEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Repository for storing current user status and doing such operations
 */

class CurrentUserRepository(
    private val databaseWrapper: DatabaseWrapper,
    private val preferences: Preferences,
    private val currentGatewayProvider: CurrentGatewayProvider,
    private val securityProvider: SecurityProvider,
    private val apiServiceProvider: ApiServiceProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val appInfoProvider: AppInfoProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val firebaseMarkerStorage: FirebaseMarkerStorage,
    private val localeAffectedRepositories: List<LocaleAffectedRepository>
) {
    /**
     * WEEK_TIME is 604,800,000 ms. CERTIFICATE_REFRESH_INTERVAL is 259,200,000 ms, typed as Int,
     * and is widened to Long when added to a timestamp.
     */
    companion object {
        const val PREFS_RATED = "prefs_rated"
        const val PREFS_LAST_APP_OPEN = "prefs_last_app_open"
        const val PREFS_DISMISSED_TIME = "prefs_dismissed_time"
        const val PREFS_DISMISSED_COUNT = "prefs_dismissed_count"

        const val WEEK_TIME = 7 * 24 * 60 * 60 * 1000L

        const val CERTIFICATE_REFRESH_INTERVAL = 3 * 24 * 60 * 60 * 1000
    }

    /**
     * Starts every reload concurrently and waits for all of them. If one throws, coroutineScope
     * cancels the others and rethrows to the caller.
     */
    private suspend fun reloadLocaleAffectedRepositories() {
        coroutineScope {
            localeAffectedRepositories.map {
                async { it.reloadFromApi() }
            }.forEach { it.await() }
        }
    }

    /**
     * Failures are passed to the handler, so callers never see an exception from this call.
     */
    suspend fun dismissCaptive() {
        withContext(Dispatchers.IO) {
            try {
                apiServiceProvider.gatewayInfoService.dismissCaptive()
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }
    }

    /**
     * Each dismissal adds one week to the back-off window checked in shouldShowRating, counted
     * from this latest dismissal time.
     */
    fun dismissRating() {
        val now = System.currentTimeMillis()
        val dismissedCount = preferences.getInt(PREFS_DISMISSED_COUNT) + 1

        preferences.setLong(PREFS_DISMISSED_TIME, now)
        preferences.setInt(PREFS_DISMISSED_COUNT, dismissedCount)
    }

    fun getAppId() = preferences.getString("prefs_app_id")

    fun getAuthEntity() = preferences.getObject("prefs_auth_entity", AuthEntity::class.java)

    fun getUserId() = preferences.getString("prefs_user_global_id")

    fun isUserLoggedIn() = securityProvider.hasCertificate()

    /**
     * Clearing preferences also drops the stored version, locale, push token and MAC values, so
     * the update methods will send them again after the next login.
     */
    suspend fun logout() {
        securityProvider.deleteKeyPair()

        preferences.clear()

        firebaseMarkerStorage.clear()

        // Database clearing is the only step moved to the IO dispatcher. The other steps run on
        // the caller's context.
        withContext(Dispatchers.IO) { databaseWrapper.clearTables() }

        apiServiceProvider.recreate()
        deviceInfoProvider.deleteFCMToken()
    }

    fun ratingDone() {
        preferences.setBoolean(PREFS_RATED, true)
    }

    /**
     * Skips the request while less than three days have passed since the stored update time. For
     * example, with lastUpdate = 1,000,000, calls are skipped until the clock passes 260,200,000.
     */
    suspend fun refreshCertificate() {
        withContext(Dispatchers.IO) {
            val lastUpdate = preferences.getLong("prefs_last_certificate_update")

            if (lastUpdate + CERTIFICATE_REFRESH_INTERVAL > System.currentTimeMillis()) { //certificate should be renewed only every 3 days
                return@withContext
            }

            try {
                val csrString = securityProvider.getCsrString(false, true)

                val certResponse = apiServiceProvider.apiService.refreshCertificate(Csr(csrString))

                // The services are recreated only after the new certificate is stored. If the
                // request throws, neither step happens.
                securityProvider.storeCertInKeystore(certResponse.certificate)
                apiServiceProvider.recreate()
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }
    }

    /**
     * Returns false when rated, when the app was already opened today, or inside the dismissal
     * back-off. Otherwise it returns true only if the previous open was under a week ago. Example:
     * dismissed twice, the last time 10 days ago, gives a 14-day window, so it returns false.
     */
    fun shouldShowRating(): Boolean {
        if (preferences.getBoolean(PREFS_RATED)) {
            return false
        }

        val lastOpen = preferences.getLong(PREFS_LAST_APP_OPEN)
        val currentOpen = System.currentTimeMillis()

        // Runs before the "today" check, so any second call on the same day returns false. It also
        // means every call past the rated check moves the last-open time.
        preferences.setLong(PREFS_LAST_APP_OPEN, currentOpen)

        if (DateUtils.isToday(lastOpen)) {
            return false
        }

        val dismissedTime = preferences.getLong(PREFS_DISMISSED_TIME)
        val dismissedCount = preferences.getInt(PREFS_DISMISSED_COUNT)

        if (currentOpen - dismissedTime < dismissedCount * WEEK_TIME) {
            return false
        }

        return currentOpen - lastOpen < WEEK_TIME
    }

    fun storeAppId(appId: String) {
        preferences.setString("prefs_app_id", appId)
    }

    fun storeAuthEntity(authEntity: AuthEntity) {
        preferences.setObject("prefs_auth_entity", authEntity)
    }

    fun storePushToken(token: String?) {
        preferences.setString("prefs_push_token", token)
    }

    /**
     * Only the encrypted form is written to preferences.
     */
    fun storeTotpKey(totpKey: String?) {
        val encrypted = securityProvider.encrypt(totpKey)

        preferences.setString("prefs_totp_key", encrypted)
    }

    fun storeUserId(userId: String) {
        preferences.setString("prefs_user_global_id", userId)
    }

    /**
     * When the version matches the stored one, no request is made.
     */
    suspend fun updateAppVersion() {
        withContext(Dispatchers.IO) {
            try {
                val version = appInfoProvider.versionName

                if (version == preferences.getString("prefs_version")) {
                    return@withContext
                }

                apiServiceProvider.apiService.updateVersion(UpdateVersionRequest(version))
                preferences.setString("prefs_version", version)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }
    }

    /**
     * Skipped without a certificate, so no token is sent for a logged-out user.
     */
    suspend fun updatePushToken() {
        withContext(Dispatchers.IO) {
            if (!isUserLoggedIn()) {
                return@withContext
            }

            try {
                val token = deviceInfoProvider.getFCMToken()
                Log.d("TOKEN", "token received")

                if (token == preferences.getString("prefs_push_token")) {
                    return@withContext
                }

                // A null token is neither sent nor stored. Because the comparison above runs
                // first, a null token also returns early when no token is stored.
                if (token != null) {
                    apiServiceProvider.apiService.updatePushToken(UpdateTokenRequest(token))
                    storePushToken(token)
                }
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }
    }

    /**
     * Locale.toString gives a value such as "cs_CZ". The new value is stored before the reload. If
     * the reload then fails, a later call with the same locale returns early and does not reload
     * again.
     */
    suspend fun updateUserLocale() {
        withContext(Dispatchers.IO) {
            try {
                val locale = Locale.getDefault().toString()

                if (locale == preferences.getString("prefs_locale")) {
                    return@withContext
                }

                apiServiceProvider.apiService.updateLocale(UpdateLocaleRequest(locale))
                preferences.setString("prefs_locale", locale)

                reloadLocaleAffectedRepositories()
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }
    }

    /**
     * Does nothing unless the current gateway is connected. A missing IP or MAC throws inside the
     * try block, so it reaches the handler like a network error.
     */
    suspend fun updateUserMacAddress() {
        withContext(Dispatchers.IO) {
            try {
                if (!currentGatewayProvider.isCurrentGatewayConnected()) {
                    return@withContext
                }

                val ip = deviceInfoProvider.ipAddress ?: throw IllegalStateException("IP address not available")
                val response = apiServiceProvider.gatewayService.getDeviceMAC(GetDeviceMACRequest(ip))

                val mac = response.device?.physAddress ?: throw IllegalStateException("MAC address not available")

                // The backend is updated only when the gateway reports a MAC that differs from the
                // stored one.
                if (mac == preferences.getString("prefs_mac_address")) {//mac address is the same as previously stored in preferences
                    return@withContext
                }

                apiServiceProvider.apiService.updateMac(SetMacRequest(mac))
                preferences.setString("prefs_mac_address", mac)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }
    }
}
