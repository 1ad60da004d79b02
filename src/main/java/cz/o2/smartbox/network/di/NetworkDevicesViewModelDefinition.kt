/*
 * Koin definition for NetworkDevicesViewModel that passes NetworkDeviceRepository from the scope
 * as a named argument, which lets the preceding parameter fall back; params are ignored.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.devices.viewmodel.NetworkDevicesViewModel
import cz.o2.smartbox.repo.NetworkDeviceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkDevicesViewModelDefinition : Function2<Scope, ParametersHolder, NetworkDevicesViewModel> {
    // The first constructor parameter keeps its default value
    override fun invoke(scope: Scope, params: ParametersHolder) =
        NetworkDevicesViewModel(networkDeviceRepository = scope.get(NetworkDeviceRepository::class))
}
