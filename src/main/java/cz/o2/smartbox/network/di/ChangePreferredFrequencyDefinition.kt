/*
 * Koin definition that builds a DeviceUseCase.ChangePreferredFrequency by resolving
 * NetworkRepository from the calling scope; the parameters holder is ignored, and each invoke
 * constructs a new instance.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.DeviceUseCase
import cz.o2.smartbox.network.domain.NetworkRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangePreferredFrequencyDefinition : Function2<Scope, ParametersHolder, DeviceUseCase.ChangePreferredFrequency> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        DeviceUseCase.ChangePreferredFrequency(scope.get(NetworkRepository::class))
}
