package cz.o2.smartbox.api

import com.google.android.gms.internal.firebase_auth_api.m4_2
import cz.o2.smartbox.api.request.gw.SetAccessRequest
import cz.o2.smartbox.api.request.gw.SetDeviceNameRequest
import cz.o2.smartbox.api.request.gw.SetDevicePriorityRequest
import cz.o2.smartbox.api.request.gw.SetDisplaySettingRequest
import cz.o2.smartbox.api.request.gw.SetDisplayTempSensorRequest
import cz.o2.smartbox.api.request.gw.SetLevelRequest
import cz.o2.smartbox.api.response.gw.EmptyGatewayResponse
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import ir.s0_2

// Each gateway setter switches to the s0_2.b coroutine context, checks whether the
// current gateway is connected, and then sends the request either through the
// gateway service or through the remote service.
class RemoteGatewayManager(
    private val currentGatewayProvider: CurrentGatewayProvider,
    private val apiServiceProvider: ApiServiceProvider
) {

    /**
     * Every setter in this class follows the same shape, so a change to routing here applies
     * equally to the five below. The connectivity check is made once per call, inside the s0_2.b
     * context, so a gateway that connects or drops between two calls can send them by different
     * routes.
     */
    suspend fun setInternetAccess(body: SetAccessRequest): EmptyGatewayResponse = m4_2.i(s0_2.b) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            // When connected, only the request body is sent, because the gateway service already
            // addresses the current gateway.
            apiServiceProvider.getGatewayService().setInternetAccess(body)
        } else {
            // The remote route has to name the gateway itself, so it passes the current gateway's
            // globalId and publicKeyNoHeader ahead of the body. The `service` lambda parameter is
            // the gateway object, not an API service.
            currentGatewayProvider.getCurrentGateway()
                .let { service ->
                    apiServiceProvider.getRemoteApiService().setInternetAccess(
                        service.globalId,
                        service.publicKeyNoHeader,
                        body
                    )
                }
        }
    }

    suspend fun setDeviceName(body: SetDeviceNameRequest): EmptyGatewayResponse = m4_2.i(s0_2.b) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.getGatewayService().setDeviceName(body)
        } else {
            currentGatewayProvider.getCurrentGateway()
                .let { service ->
                    apiServiceProvider.getRemoteApiService().setDeviceName(
                        service.globalId,
                        service.publicKeyNoHeader,
                        body
                    )
                }
        }
    }

    suspend fun setDisplayTempSensor(body: SetDisplayTempSensorRequest): EmptyGatewayResponse = m4_2.i(s0_2.b) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.getGatewayService().setDisplayTempSensor(body)
        } else {
            currentGatewayProvider.getCurrentGateway()
                .let { service ->
                    apiServiceProvider.getRemoteApiService().setDisplayTempSensor(
                        service.globalId,
                        service.publicKeyNoHeader,
                        body
                    )
                }
        }
    }

    suspend fun setDisplaySetting(body: SetDisplaySettingRequest): EmptyGatewayResponse = m4_2.i(s0_2.b) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.getGatewayService().setDisplaySetting(body)
        } else {
            currentGatewayProvider.getCurrentGateway()
                .let { service ->
                    apiServiceProvider.getRemoteApiService().setDisplaySetting(
                        service.globalId,
                        service.publicKeyNoHeader,
                        body
                    )
                }
        }
    }

    /**
     * Unlike the other setters, this one is declared to return Unit, so any response from either
     * service call is dropped here.
     */
    suspend fun setLevel(body: SetLevelRequest): Unit = m4_2.i(s0_2.b) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.getGatewayService().setLevel(body)
        } else {
            currentGatewayProvider.getCurrentGateway()
                .let { service ->
                    apiServiceProvider.getRemoteApiService().setLevel(
                        service.globalId,
                        service.publicKeyNoHeader,
                        body
                    )
                }
        }
    }

    /**
     * Both routes return EmptyGatewayResponse, so callers get the same type whichever path was
     * taken.
     */
    suspend fun setDevicePriority(body: SetDevicePriorityRequest): EmptyGatewayResponse = m4_2.i(s0_2.b) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.getGatewayService().setDevicePriority(body)
        } else {
            currentGatewayProvider.getCurrentGateway()
                .let { service ->
                    apiServiceProvider.getRemoteApiService().setDevicePriority(
                        service.globalId,
                        service.publicKeyNoHeader,
                        body
                    )
                }
        }
    }
}
