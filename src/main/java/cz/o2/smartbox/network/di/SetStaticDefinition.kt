/*
 * Builds IpAddressUseCase.SetStatic from the scope's NetworkDeviceRepository, as the counterpart
 * of RemoveStaticDefinition; it reads no parameters.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.IpAddressUseCase
import cz.o2.smartbox.repo.NetworkDeviceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetStaticDefinition :
    Function2<Scope, ParametersHolder, IpAddressUseCase.SetStatic> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        IpAddressUseCase.SetStatic(scope.get(NetworkDeviceRepository::class))
}
