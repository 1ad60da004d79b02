/*
 * Registers three view models with Koin, each built through its constructor with every argument
 * resolved by type from the container through get().
 */
package cz.o2.smartbox.di

import cz.o2.smartbox.deeplink.viewmodel.DeeplinkViewModel
import cz.o2.smartbox.splash.viewmodel.StartViewModel
import cz.o2.smartbox.update.viewmodel.ForceUpdateViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val startAppModule = module {
    viewModel { StartViewModel(get(), get(), get()) }

    viewModel { ForceUpdateViewModel(get()) }

    viewModel { DeeplinkViewModel(get(), get(), get(), get()) }
}
