package cz.o2.smartbox.api

import com.google.android.gms.internal.firebase_auth_api.m4_2
import concurrency.AppDispatchers
import cz.o2.smartbox.api.request.gw.GetBrightnessRequest
import cz.o2.smartbox.api.request.gw.GetCameraConfigRequest
import cz.o2.smartbox.api.request.gw.GetCameraDetailRequest
import cz.o2.smartbox.api.request.gw.GetConnectedDevicesRequest
import cz.o2.smartbox.api.request.gw.GetDeviceDetailRequest
import cz.o2.smartbox.api.request.gw.GetDeviceMACRequest
import cz.o2.smartbox.api.response.gw.CameraResponse
import cz.o2.smartbox.api.response.gw.EmptyGatewayResponse
import cz.o2.smartbox.api.response.gw.GetBrightnessResponse
import cz.o2.smartbox.api.response.gw.GetConnectedDevicesResponse
import cz.o2.smartbox.api.response.gw.GetDeviceDetailResponse
import cz.o2.smartbox.api.response.gw.GetDeviceMACResponse
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider

/**
 * Sends each gateway request either straight to the gateway or through the remote API, choosing
 * per call by whether the current gateway is connected.
 */
class RemoteGatewayManager(
    private val currentGatewayProvider: CurrentGatewayProvider,
    private val apiServiceProvider: ApiServiceProvider,
) {


//--------------------------------------- Suspend Functions ----------------↓↓

    suspend fun getBrightness(body: GetBrightnessRequest): GetBrightnessResponse =
        m4_2.i(AppDispatchers.background) {
            // Connection state is checked on every call, so consecutive requests can take
            // different routes if the connection changes between them.
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getBrightness(body)
            } else {
                val model = currentGatewayProvider.getCurrentGateway()
                // The remote API addresses the gateway by its globalId and publicKeyNoHeader,
                // which the direct service does not need. The gateway is read only on this branch,
                // so the connected path never depends on it.
                apiServiceProvider.remoteApiService.getBrightness(model.globalId, model.publicKeyNoHeader, body)
            }
        }

    /**
     * The same local-or-remote choice is repeated in every method below. A new request type needs
     * a matching method on both gatewayService and remoteApiService.
     */
    suspend fun getCameraConfig(body: GetCameraConfigRequest): CameraResponse =
        m4_2.i(AppDispatchers.background) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getCameraConfig(body)
            } else {
                val model = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getCameraConfig(model.globalId, model.publicKeyNoHeader, body)
            }
        }

    /**
     * Both routes must return EmptyGatewayResponse here, so the result of this request carries no
     * data beyond what that type holds.
     */
    suspend fun getCameraDetail(body: GetCameraDetailRequest): EmptyGatewayResponse =
        m4_2.i(AppDispatchers.background) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getCameraDetail(body)
            } else {
                val model = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getCameraDetail(model.globalId, model.publicKeyNoHeader, body)
            }
        }

    suspend fun getConnectedDevices(body: GetConnectedDevicesRequest): GetConnectedDevicesResponse =
        m4_2.i(AppDispatchers.background) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getConnectedDevices(body)
            } else {
                val model = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getConnectedDevices(model.globalId, model.publicKeyNoHeader, body)
            }
        }

    suspend fun getDeviceDetail(body: GetDeviceDetailRequest): GetDeviceDetailResponse =
        m4_2.i(AppDispatchers.background) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getDeviceDetail(body)
            } else {
                val model = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getDeviceDetail(model.globalId, model.publicKeyNoHeader, body)
            }
        }

    suspend fun getDeviceMAC(body: GetDeviceMACRequest): GetDeviceMACResponse =
        m4_2.i(AppDispatchers.background) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getDeviceMAC(body)
            } else {
                val model = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getDeviceMAC(model.globalId, model.publicKeyNoHeader, body)
            }
        }

}
