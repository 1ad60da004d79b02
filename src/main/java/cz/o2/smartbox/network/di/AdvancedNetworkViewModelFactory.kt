/*
 * Builds an AdvancedNetworkViewModel for Koin from seven collaborators resolved in the given
 * scope: an OTP use case, the gateway and network repositories, three LAN port use cases and a
 * smart Wi-Fi setter. Each lookup needs a definition in that scope, or scope.get throws and no
 * view model is created.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewModel
import cz.o2.smartbox.network.domain.LanPortsSettingsUseCase
import cz.o2.smartbox.network.domain.NetworkRepository
import cz.o2.smartbox.network.domain.OtpUseCase
import cz.o2.smartbox.network.domain.SmartWifiUseCase
import cz.o2.smartbox.repo.GatewayRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only the OTP lookup forwards the caller's parameters; all other dependencies are resolved by
 * class alone.
 */
internal object AdvancedNetworkViewModelFactory : Function2<Scope, ParametersHolder, AdvancedNetworkViewModel> {
    // Dependencies are resolved in the order the arguments are written.
    override fun invoke(scope: Scope, params: ParametersHolder): AdvancedNetworkViewModel = AdvancedNetworkViewModel(
        otpUseCase = scope.get(OtpUseCase.Get::class) { params },
        gatewayRepository = scope.get(GatewayRepository::class),
        getLanPortsStatus = scope.get(LanPortsSettingsUseCase.Get::class),
        setLanPortStatus = scope.get(LanPortsSettingsUseCase.SetPort::class),
        setO2TvMode = scope.get(LanPortsSettingsUseCase.SetO2TvMode::class),
        setSmartWifi = scope.get(SmartWifiUseCase.Set::class),
        networkRepository = scope.get(NetworkRepository::class)
    )
}
