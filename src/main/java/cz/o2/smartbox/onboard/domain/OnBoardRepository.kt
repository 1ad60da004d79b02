/*
 * Runs the network calls that finish onboarding a gateway on the IO dispatcher and reports each
 * outcome as a NetworkResult. runSetup names the gateway and enables smart Wi-Fi and the nominal
 * onboarding state. touch registers the app id with the marketing choice and then records the
 * first connect. In both, any exception is passed to the network exception handler, whose result
 * replaces Success. accessPoint is in-memory state shared with the access-point use cases.
 */
package cz.o2.smartbox.onboard.domain

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.api.request.api.SetGatewayIconRequest
import cz.o2.smartbox.api.request.api.SetGatewayNameRequest
import cz.o2.smartbox.api.request.api.TouchRequest
import cz.o2.smartbox.api.request.gw.SetOnboardingRequest
import cz.o2.smartbox.api.request.gw.SetSmartWifiConfigurationRequest
import cz.o2.smartbox.api.request.gw.SetSmartWifiRequest
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.gateway.OnboardingState
import cz.o2.smartbox.repo.CurrentUserRepository
import cz.o2.smartbox.repo.GatewayRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnBoardRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val currentGatewayProvider: CurrentGatewayProvider,
    private val gatewayRepository: GatewayRepository,
    private val currentUserRepository: CurrentUserRepository,
    private val remoteGatewayManager: RemoteGatewayManager
) {
    /**
     * Kept in memory only; runSetup and touch neither read nor write it.
     */
    var accessPoint: AccessPointModel? = null

    suspend fun runSetup(
        name: String,
        icon: BoxIconType
    ): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()

            // The calls run one after another with no rollback, so if one throws, the later ones
            // are skipped and the gateway can keep a new icon without the new name or Wi-Fi
            // settings.
            apiServiceProvider.apiService.setGatewayIcon(gatewayId, SetGatewayIconRequest(icon))
            apiServiceProvider.apiService.setGatewayName(gatewayId, SetGatewayNameRequest(name = name))

            remoteGatewayManager.setSmartWifi(SetSmartWifiRequest(true))
            remoteGatewayManager.setSmartWifiConfiguration(SetSmartWifiConfigurationRequest(true))
            // The onboarding state is set only after both smart Wi-Fi calls returned without
            // throwing.
            remoteGatewayManager.setOnboarding(SetOnboardingRequest(OnboardingState.NOMINAL))
            NetworkResult.Success(Unit)
        } catch (t: Exception) {
            networkExceptionHandler.handleException(t)
        }
    }

    suspend fun touch(marketingEnabled: Boolean): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            // This id comes from currentGatewayProvider, while runSetup reads it from
            // gatewayRepository.
            val gatewayId = currentGatewayProvider.getCurrentGatewayId()
            val appId = currentUserRepository.getAppId()
            // A null app id throws IllegalArgumentException before any request is sent, and the
            // catch below turns it into the handler's failure result.
            requireNotNull(appId) {
                "AppId is null"
            }
            apiServiceProvider.apiService.touch(
                gatewayId,
                TouchRequest(
                    appId, marketingEnabled
                )
            )
            // Reached only when the touch request returned without throwing.
            gatewayRepository.updateFirstConnect(gatewayId)
            NetworkResult.Success(Unit)
        } catch (t: Exception) {
            networkExceptionHandler.handleException(t)
        }
    }
}
