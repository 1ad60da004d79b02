/*
 * Builds InternetAccessUseCase.Set for Koin, taking NetworkRepository from the scope; no
 * parameters are read, so callers need not pass any when requesting it.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.InternetAccessUseCase
import cz.o2.smartbox.network.domain.NetworkRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InternetAccessSetDefinition : Function2<Scope, ParametersHolder, InternetAccessUseCase.Set> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        InternetAccessUseCase.Set(scope.get(NetworkRepository::class))
}
