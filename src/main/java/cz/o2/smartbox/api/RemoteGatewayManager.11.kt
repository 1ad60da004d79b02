package cz.o2.smartbox.api

import com.google.android.gms.internal.firebase_auth_api.m4_2
import cz.o2.smartbox.api.request.gw.SetupUploadTestRequest
import cz.o2.smartbox.api.request.gw.StartSahPairingRequest
import cz.o2.smartbox.api.request.gw.StartWpsRequest
import cz.o2.smartbox.api.request.gw.TestUploadSpeedRequest
import cz.o2.smartbox.api.request.gw.UpdateWifiRequest
import cz.o2.smartbox.api.request.gw.ZWaveInclusionRequest
import cz.o2.smartbox.api.response.gw.EmptyGatewayResponse
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import ir.AppDispatchers
import or.SpeedTestResult

/**
 * Routes each gateway request either to the directly reachable gateway service or, when the
 * current gateway is not connected, to the remote API service addressed by that gateway's global
 * id and header-less public key.
 */
class RemoteGatewayManager(
    private val currentGatewayProvider: CurrentGatewayProvider,
    private val apiServiceProvider: ApiServiceProvider
) {
    /**
     * Unlike the other methods, this one returns Unit, so the response from either service is not
     * passed back to the caller.
     */
    suspend fun setupUploadTest(body: SetupUploadTestRequest) {
        m4_2.i(AppDispatchers.io) {
            // The connection check runs on every call, so a gateway that connects or disconnects
            // between calls switches route without extra state.
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.setupUploadTest(body)
            } else {
                // The gateway is read only on the remote path, because the direct path needs
                // neither its id nor its key.
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.setupUploadTest(
                    gateway.globalId,
                    gateway.publicKeyNoHeader,
                    body
                )
            }
        }
    }

    /**
     * Failures from either service are not caught here and reach the caller unchanged.
     */
    suspend fun startSahPairing(body: StartSahPairingRequest): EmptyGatewayResponse =
        m4_2.i(AppDispatchers.io) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.startSahPairing(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.startSahPairing(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }

    suspend fun startWPS(body: StartWpsRequest): EmptyGatewayResponse =
        m4_2.i(AppDispatchers.io) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.startWPS(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.startWPS(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }

    suspend fun startZWaveInclusion(body: ZWaveInclusionRequest): EmptyGatewayResponse =
        m4_2.i(AppDispatchers.io) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.startZWaveInclusion(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.startZWaveInclusion(
                    gateway.globalId,
                    gateway.publicKeyNoHeader,
                    body
                )
            }
        }

    /**
     * Both routes must yield the same SpeedTestResult type, since the caller cannot tell which one
     * served the request.
     */
    suspend fun testSpeedUpload(body: TestUploadSpeedRequest): SpeedTestResult =
        m4_2.i(AppDispatchers.io) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.testSpeedUpload(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.testSpeedUpload(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }

    suspend fun updateAccessPoints(body: UpdateWifiRequest): EmptyGatewayResponse =
        m4_2.i(AppDispatchers.io) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.updateAccessPoints(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.updateAccessPoints(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }
}
