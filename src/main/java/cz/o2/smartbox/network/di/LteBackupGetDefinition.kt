/*
 * Koin definition creating LteBackupUseCase.Get from the scope's NetworkRepository; the parameters
 * holder is not used, and each invoke returns a fresh use case.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.LteBackupUseCase
import cz.o2.smartbox.network.domain.NetworkRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LteBackupGetDefinition : Function2<Scope, ParametersHolder, LteBackupUseCase.Get> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        LteBackupUseCase.Get(scope.get(NetworkRepository::class))
}
