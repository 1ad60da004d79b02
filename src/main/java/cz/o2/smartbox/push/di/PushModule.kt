/*
 * Registers the push feature's pairing-confirmation use case and notification repository as Koin
 * singletons, their dependencies resolved by type through get().
 */
package cz.o2.smartbox.push.di

import cz.o2.smartbox.push.domain.ConfirmPairUseCase
import cz.o2.smartbox.push.domain.NotificationRepository
import org.koin.dsl.module

val pushModule = module {
    // Only the Confirm subclass is registered, because it is what callers invoke.
    single {
        ConfirmPairUseCase.Confirm(
            apiServiceProvider = get(),
            networkExceptionHandler = get()
        )
    }

    single {
        NotificationRepository(
            apiServiceProvider = get(),
            gatewayRepository = get(),
            networkExceptionHandler = get(),
            notificationModelDao = get(),
            preferences = get(),
            totpProvider = get()
        )
    }
}
