package cz.o2.smartbox.api

import com.google.android.gms.internal.firebase_auth_api.m4_2
import cz.o2.smartbox.api.request.gw.GetSignalStrengthRequest
import cz.o2.smartbox.api.request.gw.GetZWaveDevicesRequest
import cz.o2.smartbox.api.request.gw.GetZWaveStateRequest
import cz.o2.smartbox.api.request.gw.RebootRequest
import cz.o2.smartbox.api.request.gw.RemoveDisplayTempSensorRequest
import cz.o2.smartbox.api.request.gw.RemoveStaticIPRequest
import cz.o2.smartbox.api.response.gw.EmptyGatewayResponse
import cz.o2.smartbox.api.response.gw.GetSignalStrengthResponse
import cz.o2.smartbox.api.response.gw.GetZWaveDevicesResponse
import cz.o2.smartbox.api.response.gw.GetZWaveStateResponse
import cz.o2.smartbox.api.response.gw.RebootResponse
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import ir.s0_2

/**
 * Sends requests to the current gateway.
 *
 * When the current gateway is connected, requests go to it directly through the gateway service;
 * otherwise they go through the remote API service, addressed by the gateway's global id and public key.
 */
class RemoteGatewayManager(
        private val currentGatewayProvider: CurrentGatewayProvider,
        private val apiServiceProvider: ApiServiceProvider
) {
    /**
     * Both paths must return the same response type, so callers cannot tell which route served
     * them.
     */
    suspend fun getWifiStrength(body: GetSignalStrengthRequest): GetSignalStrengthResponse {
        return m4_2.i(s0_2.b) {
            // The route is chosen on every call, so a gateway that connects or disconnects between
            // two calls switches path without any state kept in this class.
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getWifiStrength(body)
            } else {
                // The gateway is read only on the remote path, because the direct path needs no
                // global id or public key.
                val gateway = currentGatewayProvider.getCurrentGateway()
                // The remote service addresses the gateway by its global id and its public key
                // without the header, while the request body is passed through unchanged.
                apiServiceProvider.remoteApiService.getWifiStrength(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }
    }

    suspend fun getZWaveDevices(body: GetZWaveDevicesRequest): GetZWaveDevicesResponse {
        return m4_2.i(s0_2.b) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getZWaveDevices(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getZWaveDevices(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }
    }

    suspend fun getZWaveState(body: GetZWaveStateRequest): GetZWaveStateResponse {
        return m4_2.i(s0_2.b) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getZWaveState(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getZWaveState(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * A reboot sent by the remote path still needs the connection check first; a connected gateway
     * is always rebooted directly rather than through the remote service.
     */
    suspend fun reboot(body: RebootRequest): RebootResponse {
        return m4_2.i(s0_2.b) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.reboot(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.reboot(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * The empty response carries no data, so any failure shows up only as a thrown error from the
     * chosen service.
     */
    suspend fun removeDisplayTempSensor(body: RemoveDisplayTempSensorRequest): EmptyGatewayResponse {
        return m4_2.i(s0_2.b) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.removeDisplayTempSensor(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.removeDisplayTempSensor(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * This follows the same connected-first rule as every other method here; a new method should
     * keep that order of checks.
     */
    suspend fun removeStaticAddress(body: RemoveStaticIPRequest): EmptyGatewayResponse {
        return m4_2.i(s0_2.b) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.removeStaticAddress(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.removeStaticAddress(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }
    }

}
