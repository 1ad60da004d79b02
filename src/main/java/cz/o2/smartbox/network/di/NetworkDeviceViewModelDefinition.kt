package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel
import cz.o2.smartbox.network.domain.DeviceUseCase
import cz.o2.smartbox.network.domain.InternetAccessUseCase
import cz.o2.smartbox.network.domain.IpAddressUseCase
import cz.o2.smartbox.network.domain.SmartWifiUseCase
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.NetworkDeviceRepository
import parameter.ParametersHolder
import scope.Scope

/**
 * Needs exactly one caller parameter: a String at index 0, passed first to the view model; all
 * other arguments come from the scope.
 */
internal object NetworkDeviceViewModelDefinition :
    Function2<Scope, ParametersHolder, NetworkDeviceViewModel> {
    /**
     * Argument order must match the constructor's positional order; the use cases must be bound in
     * the scope, or resolution fails here.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): NetworkDeviceViewModel {
        // The last constructor parameter keeps its default value
        return NetworkDeviceViewModel(
            p2.elementAt(String::class, 0),
            p1.get(null, GatewayRepository::class, null),
            p1.get(null, NetworkDeviceRepository::class, null),
            p1.get(null, DeviceUseCase.SetName::class, null),
            p1.get(null, DeviceUseCase.SetPriority::class, null),
            p1.get(null, DeviceUseCase.ChangePreferredFrequency::class, null),
            p1.get(null, SmartWifiUseCase.GetBlacklist::class, null),
            p1.get(null, InternetAccessUseCase.Get::class, null),
            p1.get(null, IpAddressUseCase.SetStatic::class, null),
            p1.get(null, IpAddressUseCase.RemoveStatic::class, null),
            p1.get(null, InternetAccessUseCase.Set::class, null),
            p1.get(null, DeviceUseCase.Delete::class, null)
        )
    }
}
