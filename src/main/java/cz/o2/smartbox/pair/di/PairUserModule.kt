/*
 * Registers the Koin bindings for user pairing: one repository feeds three use cases, and the view
 * model combines them with dependencies bound in other modules.
 */
package cz.o2.smartbox.pair.di

import cz.o2.smartbox.core.abstractions.SetGatewayToPair
import cz.o2.smartbox.pair.domain.PairUserRepository
import cz.o2.smartbox.pair.domain.PairUserUseCase
import cz.o2.smartbox.pair.viewmodel.PairUserViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val pairUserModule = module {
    // A single repository instance is shared, so SetGateway and GetGateway act on the same object.
    single {
        PairUserRepository(
            apiServiceProvider = get(),
            networkExceptionHandler = get(),
        )
    }
    single {
        PairUserUseCase.PairUser(
            currentUserRepository = get(),
            pairUserRepository = get(),
        )
    }
    single {
        PairUserUseCase.SetGateway(
            pairUserRepository = get(),
        )
    }
    single {
        PairUserUseCase.GetGateway(
            pairUserRepository = get(),
        )
    }
    // Binds the interface to the existing SetGateway singleton instead of creating a second
    // instance.
    single<SetGatewayToPair> { get<PairUserUseCase.SetGateway>() }
    // Explicit type arguments below pick the concrete use case classes; the untyped get calls
    // resolve from bindings declared outside this module.
    viewModel {
        PairUserViewModel(
            pairUserUseCase = get<PairUserUseCase.PairUser>(),
            getConnectedGw = get(),
            checkGatewayIsPaired = get(),
            getOnboardingState = get(),
            setCurrentGateway = get(),
            setOnboardingState = get(),
            getGatewayToPair = get<PairUserUseCase.GetGateway>(),
            setGatewayToPair = get<PairUserUseCase.SetGateway>(),
            dismissCaptive = get(),
        )
    }
}
