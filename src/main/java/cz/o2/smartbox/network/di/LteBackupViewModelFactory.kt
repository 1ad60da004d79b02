/*
 * Builds an LteBackupViewModel for Koin from the get and set LTE backup use cases found in the
 * scope.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.LteBackupUseCase
import cz.o2.smartbox.network.lte.viewmodel.LteBackupViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LteBackupViewModelFactory : Function2<Scope, ParametersHolder, LteBackupViewModel> {
    /**
     * The caller's parameters are not used here, and both use cases are resolved by class alone.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LteBackupViewModel = LteBackupViewModel(
        getLteBackupUseCase = scope.get(LteBackupUseCase.Get::class),
        setLteBackupUseCase = scope.get(LteBackupUseCase.Set::class)
    )
}
