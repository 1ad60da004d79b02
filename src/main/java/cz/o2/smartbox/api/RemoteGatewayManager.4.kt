package cz.o2.smartbox.api

import com.google.android.gms.internal.firebase_auth_api.m4_2
import concurrency.AppDispatchers
import cz.o2.smartbox.api.request.gw.GetBlacklistedDevicesRequest
import cz.o2.smartbox.api.request.gw.GetO2TvModeRequest
import cz.o2.smartbox.api.request.gw.GetOldLteBackupConfigRequest
import cz.o2.smartbox.api.request.gw.GetOnboardingRequest
import cz.o2.smartbox.api.request.gw.OtpRequest
import cz.o2.smartbox.api.response.gw.GetBlacklistedDevicesResponse
import cz.o2.smartbox.api.response.gw.GetO2TvModeResponse
import cz.o2.smartbox.api.response.gw.GetOldLteBackupConfigResponse
import cz.o2.smartbox.api.response.gw.GetOnboardingResponse
import cz.o2.smartbox.api.response.gw.OtpResponse
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider

// Suspending calls that forward gateway requests (O2 TV mode, old LTE backup config,
// onboarding, OTP and smart Wi-Fi blacklisted devices) to the local gateway when it is
// connected, otherwise to the remote service.
class RemoteGatewayManager(
    private val apiServiceProvider: ApiServiceProvider,
    private val currentGatewayProvider: CurrentGatewayProvider
) {
    /**
     * The local service takes the body alone. The remote service also needs the gateway identity,
     * which is why every method in this class follows the same two-branch shape.
     */
    suspend fun getO2TvMode(body: GetO2TvModeRequest) : GetO2TvModeResponse =
        m4_2.i(AppDispatchers.io) {
            // Connectivity is read once per call, so a gateway that drops right after this check
            // still gets the local request, and its failure reaches the caller unchanged.
            return@i if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().getO2TvMode(body)
            } else {
                // The current gateway is read only on the remote path, where its globalId and
                // publicKeyNoHeader tell the remote service which gateway to reach. The local path
                // does not need either value.
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.getRemoteApiService()
                        .getO2TvMode(
                            globalId = globalId,
                            gatewayKey = publicKeyNoHeader,
                            body = body
                        )
                }
            }
        }

    /**
     * Routing follows the same rule as getO2TvMode. The local gateway is used while it is
     * connected, and otherwise the call goes remote with the current gateway's globalId and key.
     */
    suspend fun getOldLteBackupConfig(body: GetOldLteBackupConfigRequest): GetOldLteBackupConfigResponse =
        m4_2.i(AppDispatchers.io) {
            return@i if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().getOldLteBackupConfig(body)
            } else {
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.getRemoteApiService()
                        .getOldLteBackupConfig(
                            globalId = globalId,
                            gatewayKey = publicKeyNoHeader,
                            body = body
                        )
                }
            }
        }

    /**
     * Routing for onboarding matches the other calls. It checks connectivity first and falls back
     * to the remote service with the gateway identity.
     */
    suspend fun getOnboarding(body: GetOnboardingRequest): GetOnboardingResponse =
        m4_2.i(AppDispatchers.io) {
            return@i if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().getOnboarding(body)
            } else {
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.getRemoteApiService()
                        .getOnboarding(
                            globalId = globalId,
                            gatewayKey = publicKeyNoHeader,
                            body = body
                        )
                }
            }
        }

    /**
     * Routing for OTP follows the same local-or-remote rule as the other calls.
     */
    suspend fun getOtp(body: OtpRequest): OtpResponse =
        m4_2.i(AppDispatchers.io) {
            return@i if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().getOtp(body)
            } else {
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.getRemoteApiService()
                        .getOtp(
                            globalId = globalId,
                            gatewayKey = publicKeyNoHeader,
                            body = body
                        )
                }
            }
        }

    /**
     * Routing for blacklisted devices follows the same local-or-remote rule as the other calls.
     */
    suspend fun getSmartWifiBlacklistedDevices(
        body: GetBlacklistedDevicesRequest
    ): GetBlacklistedDevicesResponse =
        m4_2.i(AppDispatchers.io) {
            return@i if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().getSmartWifiBlacklistedDevices(body)
            } else {
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.getRemoteApiService()
                        .getSmartWifiBlacklistedDevices(
                            globalId = globalId,
                            gatewayKey = publicKeyNoHeader,
                            body = body
                        )
                }
            }
        }

}
