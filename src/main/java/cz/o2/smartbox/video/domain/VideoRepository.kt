/*
 * Resolves camera data, stream addresses and stream decryption keys for video playback, and pages
 * through recorded stream ranges. Camera models are read and written through the network device
 * repository. Stream and time-shift URLs combine the current gateway id, a stream's
 * synchronization source and the user's app id. Keys come from the API, or for live streams from
 * the gateway, and are decrypted and cached in memory, so getCameraKey and hasCameraKey only see
 * keys after loadKeyFromApi has succeeded.
 */
package cz.o2.smartbox.video.domain

import android.content.Context
import android.net.Uri
import android.util.Base64

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.api.request.gw.GetCameraKeyRequest
import cz.o2.smartbox.api.response.api.GetStreamRangesResponse
import cz.o2.smartbox.core.abstractions.ApiUrlProvider
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.StreamModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.CurrentUserRepository
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.NetworkDeviceRepository
import cz.o2.smartbox.security.ECIESProvider
import cz.o2.smartbox.video.entity.CameraKeyId
import cz.o2.smartbox.video.service.CameraPreviewService

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class VideoRepository(
    private val eciesProvider: ECIESProvider,
    private val apiServiceProvider: ApiServiceProvider,
    private val remoteGatewayManager: RemoteGatewayManager,
    private val currentUserRepository: CurrentUserRepository,
    private val gatewayRepository: GatewayRepository,
    private val networkDeviceRepository: NetworkDeviceRepository,
    private val apiUrlProvider: ApiUrlProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val crashLogger: CrashLogger,
    private val preferences: Preferences,
) {

    /**
     * Kept in preferences in epoch milliseconds, so the throttle in startPreviewService holds
     * across repository instances.
     */
    private var lastCameraPreviewServiceRun: Long
        get() = preferences.getLong("prefs_last_preview_load")
        set(value) = preferences.setLong("prefs_last_preview_load", value)

    /**
     * Filled only by decryptAndStoreKey, which overwrites any entry for the same id. It is a plain
     * HashMap with no locking, and nothing here removes entries.
     */
    private val keyMap = HashMap<CameraKeyId, SecretKey>()

    suspend fun getAllCameras(gatewayId: String? = null) =
        networkDeviceRepository.getAllCameras(gatewayId)

    fun observeCameraModel(cameraKey: String, gatewayId: String? = null) =
        networkDeviceRepository.observeCameraModel(cameraKey, gatewayId)

    suspend fun getCameraModel(cameraKey: String, gatewayId: String? = null) =
        networkDeviceRepository.getCameraModel(cameraKey, gatewayId)

    suspend fun updateCameraModel(cameraModel: NetworkDeviceModel) {
        networkDeviceRepository.updateDeviceModel(cameraModel)
    }

    fun getCameraKey(cameraKeyId: CameraKeyId) = keyMap[cameraKeyId]

    fun hasCameraKey(cameraKeyId: CameraKeyId) = keyMap.containsKey(cameraKeyId)

    /**
     * requireNotNull throws IllegalArgumentException when the user has no app id. The time value
     * is passed to the URL provider unchanged.
     */
    fun getTimeShiftUrl(ssrc: Long, time: Long): Uri {
        val appId = requireNotNull(currentUserRepository.getAppId()) { "appId is null" }
        return Uri.parse(
            apiUrlProvider.getTimeShiftUrl(
                gatewayRepository.getCurrentGatewayId(),
                ssrc,
                appId,
                time
            )
        )
    }

    fun getTimeShiftUrl(streamModel: StreamModel, time: Long): Uri {
        return getTimeShiftUrl(streamModel.synchronizationSource, time)
    }

    fun getStreamUrl(streamModel: StreamModel): Uri {
        val appId = requireNotNull(currentUserRepository.getAppId()) { "appId is null" }
        return Uri.parse(
            apiUrlProvider.getStreamUrl(
                gatewayRepository.getCurrentGatewayId(),
                streamModel.synchronizationSource,
                appId
            )
        )
    }

    /**
     * Tries the API first. If that fails and isLive is true, it asks the gateway for the master
     * key. Returns null only when every attempted path fails, and each failure is logged rather
     * than thrown.
     */
    suspend fun loadKeyFromApi(
        cameraKeyId: CameraKeyId,
        cameraKey: String,
        streamModelId: String,
        isLive: Boolean
    ): SecretKey? {
        return withContext(Dispatchers.IO) {
            try {
                val res = apiServiceProvider.apiService.getStreamKey(
                    cameraKeyId.gatewayId,
                    cameraKeyId.ssrc,
                    cameraKeyId.sid
                )

                // return@withContext leaves the block with the key, so the trailing null is
                // reached only after the catch path.
                return@withContext decryptAndStoreKey(cameraKeyId, res.key)
            } catch (e: Exception) {
                crashLogger.addToLog(e)

                // Live streams can fall back to the master key from the gateway
                if (isLive) {
                    try {
                        val appId = requireNotNull(currentUserRepository.getAppId()) { "appId is null" }
                        val res = remoteGatewayManager.getMasterKey(
                            GetCameraKeyRequest(
                                cameraKey,
                                appId
                            )
                        )

                        // The gateway's status map is keyed by stream model id. A missing entry is
                        // thrown so it is logged like any other failure of this path.
                        val key = res.status[streamModelId]
                            ?: throw IllegalArgumentException("No local key found")

                        return@withContext decryptAndStoreKey(cameraKeyId, key)
                    } catch (e: Exception) {
                        crashLogger.addToLog(e)
                    }
                }
            }

            // Reached for non-live streams after an API failure, or after both attempts fail.
            null
        }
    }

    /**
     * Decrypts with the current gateway's public key, not one chosen by cameraKeyId.gatewayId. "$"
     * characters are stripped from the ciphertext first. The result is Base64-decoded with flags
     * 0, Android's DEFAULT. Decryption or decoding errors propagate to the caller's catch.
     */
    private suspend fun decryptAndStoreKey(
        cameraKeyId: CameraKeyId,
        cipheredKey: String
    ): SecretKey {
        val decryptedKey = Base64.decode(
            eciesProvider.decrypt(
                gatewayRepository.getCurrentGateway().publicKeyNoHeader,
                cipheredKey.replace("$", "")
            ), 0
        )

        return SecretKeySpec(decryptedKey, "ChaCha20").also {
            keyMap[cameraKeyId] = it
        }
    }

    /**
     * nextPageToken is passed through so callers can page. A null token is sent as is.
     */
    suspend fun getStreamRanges(
        streamModel: StreamModel,
        nextPageToken: String?
    ): NetworkResult<GetStreamRangesResponse> = withContext(Dispatchers.IO) {
        try {
            val response = apiServiceProvider.apiService.getStreamRanges(
                gatewayRepository.getCurrentGatewayId(),
                streamModel.synchronizationSource,
                nextPageToken = nextPageToken
            )

            NetworkResult.Success(response)
        } catch (e: Exception) {
            // The handler turns the exception into the failure form of NetworkResult, so this
            // method does not throw for API errors.
            networkExceptionHandler.handleException(e)
        }
    }

    fun startPreviewService(context: Context) {
        // Skips the launch if the last run is within 30 s. Last run 1,000,000 and now 1,020,000
        // gives 1,000,000 > 990,000, so it returns. At now 1,031,000 the check is 1,000,000 >
        // 1,001,000, which is false, so it starts.
        if (lastCameraPreviewServiceRun > System.currentTimeMillis() - PREVIEW_LOAD_TIMEOUT) {
            return
        }

        try {
            context.startService(
                CameraPreviewService.newIntent(
                    context,
                    gatewayRepository.getCurrentGatewayId()
                )
            )
        } catch (e: Exception) {
            crashLogger.addToLog(e)
        }

        // Set even when startService threw, so a failed start still blocks retries for the timeout
        // window.
        lastCameraPreviewServiceRun = System.currentTimeMillis()
    }

    companion object {
        /**
         * Milliseconds, held as an Int and widened to Long in the comparison.
         */
        private const val PREVIEW_LOAD_TIMEOUT = 30 * 1000
    }
}
