package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.DeviceUseCase
import cz.o2.smartbox.network.domain.NetworkRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ChangePreferredFrequency on NetworkRepository, not NetworkDeviceRepository like the other
 * device use cases; parameters are ignored.
 */
internal object ChangePreferredFrequencyDefinition : Function2<Scope, ParametersHolder, DeviceUseCase.ChangePreferredFrequency> {
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        DeviceUseCase.ChangePreferredFrequency(p1.get(NetworkRepository::class))
}
