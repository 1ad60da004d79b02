/*
 * Wraps the gateway's device-pairing calls (WPS status and start, Z-Wave state and inclusion, SAH
 * pairing, forced device removal) as suspend functions that each run on Dispatchers.IO. Each
 * builds a request, sends it through RemoteGatewayManager, or for SAH pairing through the remote
 * API service with the current gateway's id and key, and maps the reply to a NetworkResult. An
 * exception thrown inside any call goes to NetworkExceptionHandler, so callers get a result value
 * rather than a throw.
 */
package cz.o2.smartbox.pair.device.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.api.request.gw.ForceRemoveDeviceRequest
import cz.o2.smartbox.api.request.gw.GetWpsStatusRequest
import cz.o2.smartbox.api.request.gw.GetZWaveStateRequest
import cz.o2.smartbox.api.request.gw.StartSahPairingRequest
import cz.o2.smartbox.api.request.gw.StartWpsRequest
import cz.o2.smartbox.api.request.gw.ZWaveInclusionRequest
import cz.o2.smartbox.api.response.gw.GetWpsStatusResponse
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.db.model.DeviceTypeModel
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.gateway.ZWaveAction
import cz.o2.smartbox.core.enums.gateway.ZWaveMode
import cz.o2.smartbox.repo.GatewayRepository

class PairDeviceRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val remoteGatewayManager: RemoteGatewayManager,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val gatewayRepository: GatewayRepository,
) {

    /**
     * None of the methods below read or write these two fields; they only hold pairing state on
     * the instance between calls.
     */
    var currentDeviceId: String? = null
    var currentDeviceToPair: DeviceTypeModel? = null

    suspend fun getWpsState(): NetworkResult<GetWpsStatusResponse.Status> =
        withContext(Dispatchers.IO) {
            try {
                val status = remoteGatewayManager.getWPSStatus(GetWpsStatusRequest())
                // A missing status throws here on purpose, so the catch below turns it into the
                // handler's result instead of a Success.
                NetworkResult.Success(status.status ?: throw IllegalStateException("no status received"))
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }

    suspend fun getZWaveState(): NetworkResult<ZWaveMode> =
        withContext(Dispatchers.IO) {
            try {
                val status = remoteGatewayManager.getZWaveState(GetZWaveStateRequest())
                // Unlike the WPS check, a missing status or mode is not a failure: it becomes
                // Success(NOT_RESPONDING).
                NetworkResult.Success(status.status?.mode ?: ZWaveMode.NOT_RESPONDING)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }

    suspend fun startSahPairing(): NetworkResult<Boolean> =
        withContext(Dispatchers.IO) {

            try {
                // The gateway's global id and header-less public key address the remote API; a
                // failure to load the gateway is caught like any network error.
                val gateway: GatewayModel = gatewayRepository.getCurrentGateway()
                val response = apiServiceProvider.remoteApiService.startSahPairing(
                    gateway.globalId,
                    gateway.publicKeyNoHeader,
                    StartSahPairingRequest(),
                )

                // Success needs both a null or zero error code and no error list entries, e.g.
                // error = 0 with one entry in errors gives Success(false), not a Failure.
                val isSuccess = (response.error ?: 0) == 0 && response.errors.isNullOrEmpty()
                NetworkResult.Success(isSuccess)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }

    suspend fun startWps(): NetworkResult<Boolean> =
        withContext(Dispatchers.IO) {

            try {

                val response = remoteGatewayManager.startWPS(StartWpsRequest())

                val isSuccess = (response.error ?: 0) == 0 && response.errors.isNullOrEmpty()

                NetworkResult.Success(isSuccess)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }

    suspend fun startZWaveInclusion(zWaveAction: ZWaveAction): NetworkResult<Boolean> =
        withContext(Dispatchers.IO) {
            try {
                val response = remoteGatewayManager.startZWaveInclusion(ZWaveInclusionRequest(zWaveAction))
                val isSuccess = (response.error ?: 0) == 0 && response.errors.isNullOrEmpty()
                NetworkResult.Success(isSuccess)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }

    suspend fun forceRemoveDevice(deviceId: String): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // Keep only the digits of the device id
                val strippedDeviceId = deviceId.replace("[\\D]".toRegex(), "")
                // For example "zw-12a3" is sent as "123".
                val response = remoteGatewayManager.forceRemoveDevice(
                    ForceRemoveDeviceRequest(strippedDeviceId)
                )

                // Any error reply is reported as HTTP 400, whatever the gateway actually returned.
                if (response.isError()) {
                    NetworkResult.Failure.Http(400)
                } else {
                    NetworkResult.Success(Unit)
                }
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }

}
