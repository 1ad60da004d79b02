/*
 * Koin module that provides three view models, with each constructor argument resolved from the
 * graph by type.
 */
package cz.o2.smartbox.main.di

import cz.o2.smartbox.main.eula.viewmodel.NewEulaViewModel
import cz.o2.smartbox.main.viewmodel.MainViewModel
import cz.o2.smartbox.main.viewmodel.SuspendedGatewayViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mainModule = module {
    viewModel {
        // Seven arguments are resolved by type, and one with no definition only fails when this
        // view model is first requested.
        MainViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel { SuspendedGatewayViewModel(get()) }
    viewModel { NewEulaViewModel(get()) }
}
