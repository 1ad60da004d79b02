/*
 * Builds OtpUseCase.Get for Koin from the scope's NetworkRepository and leaves the parameters
 * holder unused.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.NetworkRepository
import cz.o2.smartbox.network.domain.OtpUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtpGetDefinition : Function2<Scope, ParametersHolder, OtpUseCase.Get> {
    override fun invoke(scope: Scope, params: ParametersHolder) = OtpUseCase.Get(scope.get(NetworkRepository::class))
}
