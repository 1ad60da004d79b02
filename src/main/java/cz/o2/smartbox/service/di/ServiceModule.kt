/*
 * Koin module registering four service use cases as singletons and the services view model.
 */
package cz.o2.smartbox.service.di

import cz.o2.smartbox.service.domain.ServiceUseCase
import cz.o2.smartbox.service.viewmodel.ServicesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val serviceModule = module {
    single { ServiceUseCase.Reload(get()) }
    single { ServiceUseCase.Observe(get()) }
    single { ServiceUseCase.Order(get()) }
    single { ServiceUseCase.Cancel(get()) }

    // Each get() is resolved by type from the Koin graph when the view model is created.
    viewModel { ServicesViewModel(get(), get(), get(), get()) }
}
