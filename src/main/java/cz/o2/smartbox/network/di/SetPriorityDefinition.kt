/*
 * Builds DeviceUseCase.SetPriority over the scope's NetworkDeviceRepository;
 * NetworkDeviceViewModelDefinition requests this type from the scope, and parameters are ignored.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.DeviceUseCase
import cz.o2.smartbox.repo.NetworkDeviceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetPriorityDefinition : Function2<Scope, ParametersHolder, DeviceUseCase.SetPriority> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        DeviceUseCase.SetPriority(scope.get(NetworkDeviceRepository::class))
}
