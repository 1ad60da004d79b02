package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel
import cz.o2.smartbox.network.domain.DeviceUseCase
import cz.o2.smartbox.network.domain.InternetAccessUseCase
import cz.o2.smartbox.network.domain.IpAddressUseCase
import cz.o2.smartbox.network.domain.SmartWifiUseCase
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.NetworkDeviceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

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
            p2.elementAt(0, String::class),
            p1.get(GatewayRepository::class),
            p1.get(NetworkDeviceRepository::class),
            p1.get(DeviceUseCase.SetName::class),
            p1.get(DeviceUseCase.SetPriority::class),
            p1.get(DeviceUseCase.ChangePreferredFrequency::class),
            p1.get(SmartWifiUseCase.GetBlacklist::class),
            p1.get(InternetAccessUseCase.Get::class),
            p1.get(IpAddressUseCase.SetStatic::class),
            p1.get(IpAddressUseCase.RemoveStatic::class),
            p1.get(InternetAccessUseCase.Set::class),
            p1.get(DeviceUseCase.Delete::class)
        )
    }
}
