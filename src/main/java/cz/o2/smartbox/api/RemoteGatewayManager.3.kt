package cz.o2.smartbox.api

import com.google.android.gms.internal.firebase_auth_api.m4_2
import coroutines.AppDispatchers
import cz.o2.smartbox.api.request.gw.GetAccessRequestEntity
import cz.o2.smartbox.api.request.gw.GetCameraKeyRequest
import cz.o2.smartbox.api.request.gw.GetDeviceInfoRequest
import cz.o2.smartbox.api.request.gw.GetDisplaySettingRequest
import cz.o2.smartbox.api.request.gw.GetDisplayTempRequest
import cz.o2.smartbox.api.request.gw.GetNewLteBackupConfigRequest
import cz.o2.smartbox.api.response.gw.GetCameraKeyResponse
import cz.o2.smartbox.api.response.gw.GetDeviceInfoResponse
import cz.o2.smartbox.api.response.gw.GetDisplaySettingResponse
import cz.o2.smartbox.api.response.gw.GetDisplayTempResponse
import cz.o2.smartbox.api.response.gw.GetInternetAccessResponse
import cz.o2.smartbox.api.response.gw.GetNewLteBackupConfigResponse
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider

// Talks to the gateway directly when it is connected locally, otherwise goes through the remote service.
class RemoteGatewayManager(
    private val currentGatewayProvider: CurrentGatewayProvider,
    private val apiServiceProvider: ApiServiceProvider
) {
    /**
     * Every method here follows the same pattern on AppDispatchers.IO. A new gateway call should
     * add matching methods to gatewayService and remoteApiService, with the remote one taking
     * globalId and publicKeyNoHeader first.
     */
    suspend fun getDisplaySetting(body: GetDisplaySettingRequest): GetDisplaySettingResponse = m4_2.i(AppDispatchers.IO) {
        // Connectivity is checked on every call, so a gateway that drops off the local network
        // mid-session switches to the remote path on the next request without any extra state
        // here.
        return@i if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.getDisplaySetting(body)
        } else {
            // The remote service cannot infer which gateway is meant, so the current gateway's
            // globalId and publicKeyNoHeader are read inside run and passed alongside the
            // unchanged request body.
            currentGatewayProvider.getCurrentGateway().run {
                // The same body object goes to either service, so request types must stay valid
                // for both the local and the remote endpoint.
                apiServiceProvider.remoteApiService.getDisplaySetting(globalId, publicKeyNoHeader, body)
            }
        }
    }

    suspend fun getDisplayTemp(body: GetDisplayTempRequest): GetDisplayTempResponse = m4_2.i(AppDispatchers.IO) {
        return@i if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.getDisplayTemp(body)
        } else {
            currentGatewayProvider.getCurrentGateway().run {
                apiServiceProvider.remoteApiService.getDisplayTemp(globalId, publicKeyNoHeader, body)
            }
        }
    }

    suspend fun getGatewayInfo(body: GetDeviceInfoRequest): GetDeviceInfoResponse = m4_2.i(AppDispatchers.IO) {
        return@i if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.getGatewayInfo(body)
        } else {
            currentGatewayProvider.getCurrentGateway().run {
                apiServiceProvider.remoteApiService.getGatewayInfo(globalId, publicKeyNoHeader, body)
            }
        }
    }

    suspend fun getInternetAccess(body: GetAccessRequestEntity): GetInternetAccessResponse = m4_2.i(AppDispatchers.IO) {
        return@i if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.getInternetAccess(body)
        } else {
            currentGatewayProvider.getCurrentGateway().run {
                apiServiceProvider.remoteApiService.getInternetAccess(globalId, publicKeyNoHeader, body)
            }
        }
    }

    /**
     * The public name says master key while the request and response types say camera key; callers
     * should go by the types, since both paths share them.
     */
    suspend fun getMasterKey(body: GetCameraKeyRequest): GetCameraKeyResponse = m4_2.i(AppDispatchers.IO) {
        return@i if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.getMasterKey(body)
        } else {
            currentGatewayProvider.getCurrentGateway().run {
                apiServiceProvider.remoteApiService.getMasterKey(globalId, publicKeyNoHeader, body)
            }
        }
    }

    suspend fun getNewLteBackupConfig(body: GetNewLteBackupConfigRequest): GetNewLteBackupConfigResponse = m4_2.i(AppDispatchers.IO) {
        return@i if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.getNewLteBackupConfig(body)
        } else {
            currentGatewayProvider.getCurrentGateway().run {
                apiServiceProvider.remoteApiService.getNewLteBackupConfig(globalId, publicKeyNoHeader, body)
            }
        }
    }

}
