/*
 * Fetches a token from the API service and stores a gateway time value through marker storage,
 * with the companion holding key names and delay constants. The token call runs on the IO
 * dispatcher, and any exception is passed to the network exception handler instead of being
 * rethrown. The gateway time is read and written straight through storage on each access, so no
 * copy is kept in this class.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.FirebaseMarkerStorage
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirebaseRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val firebaseMarkerStorage: FirebaseMarkerStorage
) {
    companion object {
        const val FIREBASE_DB_GATEWAY = "gateway"
        const val FIREBASE_DB_REMOVE_TRANSDUCER = "remove_transducer"
        const val FIREBASE_DB_ADD_TRANSDUCER = "add_transducer"
        const val FIREBASE_DB_PAIRED_APPS = "paired_apps"
        const val FIREBASE_DB_EVENTS_MARKER = "events_marker"
        const val FIREBASE_DB_TRANSDUCERS_MARKER = "transducers_marker"
        const val FIREBASE_DB_NET_DEVICES_MARKER = "net_devices_marker"
        const val FIREBASE_DB_PACKAGES_MARKER = "services_marker"
        const val FIREBASE_DB_RULES_MARKER = "rules_marker"
        const val FIREBASE_DB_VERSION = "versions"
        const val FIREBASE_DB_VERSION_ANDROID = "android"
        const val FIREBASE_DB_VERSION_ANDROID_BETA = "android-beta"
        const val FIREBASE_DB_TIMESTAMP = "timestamp"
        const val FIREBASE_DELAY = 500
        const val FIREBASE_STATE_DELAY = 3500
        private const val ONLINE_REFERENCE = ".info/connected"
    }

    // Fetches the token on a background dispatcher; network failures are reported and yield null.
    suspend fun getFirebaseToken(): String? = withContext(Dispatchers.IO) {
        try {
            // The service is obtained inside the try block, so a failure while getting it is also
            // reported and turns into null.
            val apiService = apiServiceProvider.apiService
            apiService.getFirebaseToken().token
        } catch (exception: Exception) {
            networkExceptionHandler.handleException(exception)
            return@withContext null
        }
    }

    /**
     * Getter and setter use the same key string unchanged, and 0 is passed as the fallback value
     * on reads.
     */
    var gatewayTime: Int
        get() = firebaseMarkerStorage.get(
            "firebase_gateway_time_%s",
            0
        )
        set(value) = firebaseMarkerStorage.set("firebase_gateway_time_%s", value)
}
