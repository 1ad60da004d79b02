/*
 * Builds InternetAccessUseCase.Get for Koin from the scope's NetworkRepository and ignores any
 * passed parameters; it resolves the same repository type as the matching Set definition.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.InternetAccessUseCase
import cz.o2.smartbox.network.domain.NetworkRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InternetAccessGetDefinition : Function2<Scope, ParametersHolder, InternetAccessUseCase.Get> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        InternetAccessUseCase.Get(scope.get(NetworkRepository::class))
}
