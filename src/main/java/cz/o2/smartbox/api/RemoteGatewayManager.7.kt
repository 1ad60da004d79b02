package cz.o2.smartbox.api

import com.google.android.gms.internal.firebase_auth_api.withContext
import cz.o2.smartbox.api.request.gw.DeviceResetAlarmRequest
import cz.o2.smartbox.api.request.gw.ResetCameraRequest
import cz.o2.smartbox.api.request.gw.ResetDisplayTempValueRequest
import cz.o2.smartbox.api.request.gw.RestartCameraRequest
import cz.o2.smartbox.api.request.gw.SetBrightnessRequest
import cz.o2.smartbox.api.request.gw.SetCameraConfigRequest
import cz.o2.smartbox.api.response.gw.CameraResponse
import cz.o2.smartbox.api.response.gw.EmptyGatewayResponse
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import coroutines.AppDispatchers

// Gateway calls run on the IO dispatcher and go to the local gateway service when the current
// gateway is connected, otherwise to the remote API.
class RemoteGatewayManager(
    private val apiServiceProvider: ApiServiceProvider,
    private val currentGatewayProvider: CurrentGatewayProvider,
) {
    /**
     * Any response from either service is discarded, so callers learn only of success or an
     * exception. Exceptions from either route propagate unchanged.
     */
    suspend fun resetAlarm(body: DeviceResetAlarmRequest) {
        return withContext(AppDispatchers.io) {
            // The connection state is read inside the IO context on every call. A gateway that
            // connects or drops between calls switches the route on the next call without any
            // reset.
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().resetAlarm(body)
            } else {
                // Fetched per call rather than cached, so a remote request always targets
                // whichever gateway is current at that moment. The remote API is addressed by the
                // gateway's global id and its key without the header.
                val data = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.getRemoteApiService().resetAlarm(
                    deviceId = data.globalId,
                    gatewayKey = data.publicKeyNoHeader,
                    request = body,
                )
            }
        }
    }

    /**
     * Both routes must yield a CameraResponse. A change to either service's return type breaks
     * this branch.
     */
    suspend fun resetCamera(body: ResetCameraRequest): CameraResponse {
        return withContext(AppDispatchers.io) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().resetCamera(body)
            } else {
                val data = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.getRemoteApiService().resetCamera(
                    deviceId = data.globalId,
                    gatewayKey = data.publicKeyNoHeader,
                    request = body,
                )
            }
        }
    }

    /**
     * The local and remote routes share the same request body. Only the remote route adds device
     * identity.
     */
    suspend fun resetDisplayTempValue(body: ResetDisplayTempValueRequest): EmptyGatewayResponse {
        return withContext(AppDispatchers.io) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().resetDisplayTempValue(body)
            } else {
                val data = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.getRemoteApiService().resetDisplayTempValue(
                    deviceId = data.globalId,
                    gatewayKey = data.publicKeyNoHeader,
                    request = body,
                )
            }
        }
    }

    /**
     * Restart and reset share CameraResponse, so callers cannot tell them apart by result type.
     */
    suspend fun restartCamera(body: RestartCameraRequest): CameraResponse {
        return withContext(AppDispatchers.io) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().restartCamera(body)
            } else {
                val data = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.getRemoteApiService().restartCamera(
                    deviceId = data.globalId,
                    gatewayKey = data.publicKeyNoHeader,
                    request = body,
                )
            }
        }
    }

    /**
     * The brightness value in the body is passed through unchecked. Any range limits are left to
     * the gateway.
     */
    suspend fun setBrightness(body: SetBrightnessRequest): EmptyGatewayResponse {
        return withContext(AppDispatchers.io) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().setBrightness(body)
            } else {
                val data = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.getRemoteApiService().setBrightness(
                    deviceId = data.globalId,
                    gatewayKey = data.publicKeyNoHeader,
                    request = body,
                )
            }
        }
    }

    /**
     * The config body is sent as given on both routes. Nothing here merges it with the current
     * config.
     */
    suspend fun setCameraConfig(body: SetCameraConfigRequest): CameraResponse {
        return withContext(AppDispatchers.io) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().setCameraConfig(body)
            } else {
                val data = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.getRemoteApiService().setCameraConfig(
                    deviceId = data.globalId,
                    gatewayKey = data.publicKeyNoHeader,
                    request = body,
                )
            }
        }
    }
}
