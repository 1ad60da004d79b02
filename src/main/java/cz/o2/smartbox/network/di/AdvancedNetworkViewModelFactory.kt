package cz.o2.smartbox.network.di

import cz.o2.smartbox.ar.di.ScopeResolver
import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewModel
import cz.o2.smartbox.network.domain.LanPortsSettingsUseCase
import cz.o2.smartbox.network.domain.NetworkRepository
import cz.o2.smartbox.network.domain.OtpUseCase
import cz.o2.smartbox.network.domain.SmartWifiUseCase
import cz.o2.smartbox.repo.GatewayRepository
import vs.a_2
import ys.f_2

/**
 * Builds the view model from the scope it is handed; only the OTP use case goes through
 * ScopeResolver with the call parameters, the rest come straight from the scope by type.
 */
internal object AdvancedNetworkViewModelFactory : Function2<f_2, a_2, AdvancedNetworkViewModel> {
    // Dependencies are resolved in the order the arguments are written.
    override fun invoke(scope: f_2, params: a_2): AdvancedNetworkViewModel = AdvancedNetworkViewModel(
        otpUseCase = ScopeResolver.resolve(scope, "\$this\$viewModel", params, "it", OtpUseCase.Get::class.java, null, null) as OtpUseCase.Get,
        gatewayRepository = scope.a(null, GatewayRepository::class, null),
        lanPortsSettingsGet = scope.a(null, LanPortsSettingsUseCase.Get::class, null),
        lanPortsSettingsSet = scope.a(null, LanPortsSettingsUseCase.SetPort::class, null),
        lanPortsQualitySet = scope.a(null, LanPortsSettingsUseCase.SetO2TvMode::class, null),
        smartWifiSet = scope.a(null, SmartWifiUseCase.Set::class, null),
        networkRepository = scope.a(null, NetworkRepository::class, null)
    )
}
