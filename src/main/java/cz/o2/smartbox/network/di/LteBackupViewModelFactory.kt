package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.LteBackupUseCase
import cz.o2.smartbox.network.lte.viewmodel.LteBackupViewModel
import vs.a_2
import ys.f_2

/**
 * Builds the LTE backup view model from the scope; the parameters are never read, so the same
 * scope yields the same pair of use cases.
 */
internal object LteBackupViewModelFactory : Function2<f_2, a_2, LteBackupViewModel> {
    /**
     * The getter and setter are looked up separately, by their own types.
     */
    override fun invoke(scope: f_2, params: a_2): LteBackupViewModel = LteBackupViewModel(
        lteBackupGet = scope.a(null, LteBackupUseCase.Get::class, null),
        lteBackupSet = scope.a(null, LteBackupUseCase.Set::class, null)
    )
}
