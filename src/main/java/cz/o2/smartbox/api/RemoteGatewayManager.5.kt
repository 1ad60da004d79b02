package cz.o2.smartbox.api

import com.google.android.gms.internal.firebase_auth_api.m4_2
import cz.o2.smartbox.api.request.gw.GetSmartWifiExceptionsRequest
import cz.o2.smartbox.api.request.gw.GetSmartWifiRequest
import cz.o2.smartbox.api.request.gw.GetStaticIPRequest
import cz.o2.smartbox.api.request.gw.GetTrustedPortsModeRequest
import cz.o2.smartbox.api.request.gw.GetWpsStatusRequest
import cz.o2.smartbox.api.response.gw.GetSmartWifiExceptionsResponse
import cz.o2.smartbox.api.response.gw.GetSmartWifiResponse
import cz.o2.smartbox.api.response.gw.GetStaticIPResponse
import cz.o2.smartbox.api.response.gw.GetTrustedPortsModeResponse
import cz.o2.smartbox.api.response.gw.GetWpsStatusResponse
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import coroutines.AppDispatchers

/**
 * Holds no gateway state itself, so every call reads the current gateway and its connection status
 * from currentGatewayProvider when it runs.
 */
class RemoteGatewayManager(
    private val currentGatewayProvider: CurrentGatewayProvider,
    private val apiServiceProvider: ApiServiceProvider
) {
    // Each call goes to the gateway directly when it is connected locally, otherwise through the remote API.
    suspend fun getSmartWifiExceptions(body: GetSmartWifiExceptionsRequest): GetSmartWifiExceptionsResponse {
        return m4_2.i(AppDispatchers.io) {
            // Connectivity is checked inside the block on each call, so a gateway that drops off
            // the local network between calls is reached remotely on the next call without
            // rebuilding this manager.
            if (currentGatewayProvider.isCurrentGatewayConnected())
                apiServiceProvider.gatewayService.getSmartWifiExceptions(body)
            else
                with(currentGatewayProvider.getCurrentGateway()) {
                    // The remote API takes the gateway's globalId and publicKeyNoHeader before the
                    // request body; the local gateway service takes only the body.
                    apiServiceProvider.remoteApiService.getSmartWifiExceptions(globalId, publicKeyNoHeader, body)
                }
        }
    }

    /**
     * Uses the same routing as getSmartWifiExceptions, so any change to the routing rule must be
     * made in all five methods.
     */
    suspend fun getSmartWifiStatus(body: GetSmartWifiRequest): GetSmartWifiResponse {
        return m4_2.i(AppDispatchers.io) {
            if (currentGatewayProvider.isCurrentGatewayConnected())
                apiServiceProvider.gatewayService.getSmartWifiStatus(body)
            else
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.remoteApiService.getSmartWifiStatus(globalId, publicKeyNoHeader, body)
                }
        }
    }

    suspend fun getStaticAddress(body: GetStaticIPRequest): GetStaticIPResponse {
        return m4_2.i(AppDispatchers.io) {
            if (currentGatewayProvider.isCurrentGatewayConnected())
                apiServiceProvider.gatewayService.getStaticAddress(body)
            else
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.remoteApiService.getStaticAddress(globalId, publicKeyNoHeader, body)
                }
        }
    }

    suspend fun getTrustedPortsMode(body: GetTrustedPortsModeRequest): GetTrustedPortsModeResponse {
        return m4_2.i(AppDispatchers.io) {
            if (currentGatewayProvider.isCurrentGatewayConnected())
                apiServiceProvider.gatewayService.getTrustedPortsMode(body)
            else
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.remoteApiService.getTrustedPortsMode(globalId, publicKeyNoHeader, body)
                }
        }
    }

    /**
     * The response type is the same on both routes, so callers cannot tell which route served the
     * request.
     */
    suspend fun getWPSStatus(body: GetWpsStatusRequest): GetWpsStatusResponse {
        return m4_2.i(AppDispatchers.io) {
            if (currentGatewayProvider.isCurrentGatewayConnected())
                apiServiceProvider.gatewayService.getWPSStatus(body)
            else
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.remoteApiService.getWPSStatus(globalId, publicKeyNoHeader, body)
                }
        }
    }
}
