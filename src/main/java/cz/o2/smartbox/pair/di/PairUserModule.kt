package cz.o2.smartbox.pair.di

import cz.o2.smartbox.core.abstractions.SetGatewayToPair
import cz.o2.smartbox.pair.domain.PairUserRepository
import cz.o2.smartbox.pair.domain.PairUserUseCase
import cz.o2.smartbox.pair.viewmodel.PairUserViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Repository and use cases are singletons, while the view model is created per owner; PairUser
 * gets both repositories from this graph.
 */
val pairUserModule = module {
    single {
        PairUserRepository(
            apiServiceProvider = get(),
            exceptionHandler = get(),
        )
    }
    single {
        PairUserUseCase.PairUser(
            currentUserRepository = get(),
            repository = get(),
        )
    }
    single {
        PairUserUseCase.SetGateway(
            repository = get(),
        )
    }
    single {
        PairUserUseCase.GetGateway(
            repository = get(),
        )
    }
    // Binds the SetGatewayToPair abstraction to the same SetGateway singleton rather than a second
    // instance, so code depending only on the abstraction and this module's view model share one
    // gateway-selection object.
    single<SetGatewayToPair> { get<PairUserUseCase.SetGateway>() }
    viewModel {
        // Use-case types are named explicitly to pick the PairUserUseCase implementations.
        PairUserViewModel(
            pairUser = get<PairUserUseCase.PairUser>(),
            getInitialInfo = get(),
            checkIsPaired = get(),
            onboardingStateRequest = get(),
            setCurrentGateway = get(),
            onboardingStateResponse = get(),
            getGateway = get<PairUserUseCase.GetGateway>(),
            setGateway = get<PairUserUseCase.SetGateway>(),
            dismissCaptive = get(),
        )
    }
}
