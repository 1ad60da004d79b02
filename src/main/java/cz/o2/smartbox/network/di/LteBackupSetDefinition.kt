/*
 * Creates LteBackupUseCase.Set for Koin with NetworkRepository taken from the scope, the same
 * repository type the Get definition uses; parameters are ignored.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.LteBackupUseCase
import cz.o2.smartbox.network.domain.NetworkRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LteBackupSetDefinition : Function2<Scope, ParametersHolder, LteBackupUseCase.Set> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        LteBackupUseCase.Set(scope.get(NetworkRepository::class))
}
