/*
 * Koin definition for IpAddressUseCase.RemoveStatic that resolves NetworkDeviceRepository rather
 * than NetworkRepository from the scope; NetworkDeviceViewModelDefinition requests this type.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.IpAddressUseCase
import cz.o2.smartbox.repo.NetworkDeviceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveStaticDefinition : Function2<Scope, ParametersHolder, IpAddressUseCase.RemoveStatic> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        IpAddressUseCase.RemoveStatic(scope.get(NetworkDeviceRepository::class))
}
