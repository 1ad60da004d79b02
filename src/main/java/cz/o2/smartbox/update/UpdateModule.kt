/*
 * Registers the update repository and use cases as Koin singletons, so every use case shares one
 * UpdateRepository instance.
 */
package cz.o2.smartbox.update

import cz.o2.smartbox.core.abstractions.AppInfoProvider
import cz.o2.smartbox.core.abstractions.Preferences
import org.koin.dsl.module

val updateModule = module {

    single { UpdateRepository(get<AppInfoProvider>(), get<Preferences>()) }

    single { AppUpdateUseCase.GetState(get()) }
    single { AppUpdateUseCase.DismissNotify(get()) }

    single { OpenStoreUseCase.OpenStore(get()) }
}
