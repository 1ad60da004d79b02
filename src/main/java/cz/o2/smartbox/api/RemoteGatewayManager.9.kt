package cz.o2.smartbox.api

import com.google.android.gms.internal.firebase_auth_api.m4_2
import cz.o2.smartbox.api.request.gw.DeviceLockRequest
import cz.o2.smartbox.api.request.gw.DeviceOnOffRequest
import cz.o2.smartbox.api.request.gw.SetLteBackupApnRequest
import cz.o2.smartbox.api.request.gw.SetLteBackupPinRequest
import cz.o2.smartbox.api.request.gw.SetO2TvModeRequest
import cz.o2.smartbox.api.request.gw.SetOnboardingRequest
import cz.o2.smartbox.api.response.gw.EmptyGatewayResponse
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import coroutines.AppDispatchers

// Sends lock, LTE backup, TV mode, on/off and onboarding requests to the current
// gateway, directly through the gateway service when it is connected, otherwise
// through the remote API service.
class RemoteGatewayManager(
    private val currentGatewayProvider: CurrentGatewayProvider,
    private val apiServiceProvider: ApiServiceProvider
) {

    //region Requests

    suspend fun setOnboarding(body: SetOnboardingRequest): EmptyGatewayResponse = m4_2.i(AppDispatchers.IO) {
        // The connection check runs on every call, inside the IO block, so each request picks its
        // route at call time rather than when the manager is created.
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.setOnboarding(body)
        } else {
            // The remote route needs the gateway's global id and its public key without the
            // header, both read from the current gateway at the moment of the call.
            currentGatewayProvider.getCurrentGateway().let { gateway ->
                apiServiceProvider.remoteApiService.setOnboarding(
                    gatewayId = gateway.globalId,
                    publicKeyBase64 = gateway.publicKeyNoHeader,
                    body = body
                )
            }
        }
    }

    /**
     * Same routing as setOnboarding: the direct gateway service when connected, otherwise the
     * remote API addressed by gateway id and key.
     */
    suspend fun setLteBackupApn(body: SetLteBackupApnRequest): EmptyGatewayResponse = m4_2.i(AppDispatchers.IO) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.setLteBackupApn(body)
        } else {
            currentGatewayProvider.getCurrentGateway().let { gateway ->
                apiServiceProvider.remoteApiService.setLteBackupApn(
                    gatewayId = gateway.globalId,
                    publicKeyBase64 = gateway.publicKeyNoHeader,
                    body = body
                )
            }
        }
    }

    /**
     * Same routing as setOnboarding; the response from whichever service handled the request is
     * returned unchanged.
     */
    suspend fun setO2TvMode(body: SetO2TvModeRequest): EmptyGatewayResponse = m4_2.i(AppDispatchers.IO) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.setO2TvMode(body)
        } else {
            currentGatewayProvider.getCurrentGateway().let { gateway ->
                apiServiceProvider.remoteApiService.setO2TvMode(
                    gatewayId = gateway.globalId,
                    publicKeyBase64 = gateway.publicKeyNoHeader,
                    body = body
                )
            }
        }
    }

    /**
     * Unlike the other requests, any response from either service is discarded; callers only see
     * completion or the exception thrown by the call.
     */
    suspend fun setLock(body: DeviceLockRequest) {
        m4_2.i(AppDispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.setLock(body)
            } else {
                currentGatewayProvider.getCurrentGateway().let { gateway ->
                    apiServiceProvider.remoteApiService.setLock(
                        gatewayId = gateway.globalId,
                        publicKeyBase64 = gateway.publicKeyNoHeader,
                        body = body
                    )
                }
            }
        }
    }

    /**
     * Same routing as setOnboarding; the connected branch sends the body with no gateway id or
     * key.
     */
    suspend fun setLteBackupPin(body: SetLteBackupPinRequest): EmptyGatewayResponse = m4_2.i(AppDispatchers.IO) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.setLteBackupPin(body)
        } else {
            currentGatewayProvider.getCurrentGateway().let { gateway ->
                apiServiceProvider.remoteApiService.setLteBackupPin(
                    gatewayId = gateway.globalId,
                    publicKeyBase64 = gateway.publicKeyNoHeader,
                    body = body
                )
            }
        }
    }

    /**
     * The response is discarded, as in setLock; only a thrown exception reaches the caller.
     */
    suspend fun setOnOff(body: DeviceOnOffRequest) {
        m4_2.i(AppDispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.setOnOff(body)
            } else {
                currentGatewayProvider.getCurrentGateway().let { gateway ->
                    apiServiceProvider.remoteApiService.setOnOff(
                        gatewayId = gateway.globalId,
                        publicKeyBase64 = gateway.publicKeyNoHeader,
                        body = body
                    )
                }
            }
        }

    }

    //endregion
}
