/*
 * Koin definition that assembles NetworkDeviceViewModel from one caller-supplied String plus two
 * repositories and nine use cases resolved from the scope. Several of these use cases have sibling
 * definitions here, such as SetPriority, SetStatic and RemoveStatic, so every listed type must be
 * resolvable before this view model is requested.
 */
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

internal object NetworkDeviceViewModelDefinition :
    Function2<Scope, ParametersHolder, NetworkDeviceViewModel> {
    /**
     * Arguments are positional, so their order must match the constructor's; the value at
     * parameter index 0 must be a String, or Koin's elementAt throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NetworkDeviceViewModel {
        // The last constructor parameter keeps its default value
        return NetworkDeviceViewModel(
            params.elementAt(0, String::class),
            scope.get(GatewayRepository::class),
            scope.get(NetworkDeviceRepository::class),
            scope.get(DeviceUseCase.SetName::class),
            scope.get(DeviceUseCase.SetPriority::class),
            scope.get(DeviceUseCase.ChangePreferredFrequency::class),
            scope.get(SmartWifiUseCase.GetBlacklist::class),
            scope.get(InternetAccessUseCase.Get::class),
            scope.get(IpAddressUseCase.SetStatic::class),
            scope.get(IpAddressUseCase.RemoveStatic::class),
            scope.get(InternetAccessUseCase.Set::class),
            scope.get(DeviceUseCase.Delete::class)
        )
    }
}
