/*
 * Registers the login feature's objects with Koin: the repository and use cases are singletons
 * shared by every consumer, while the three view models are built through Koin's view-model
 * factory.
 */
package cz.o2.smartbox.login.di

import cz.o2.smartbox.login.domain.LoginRepository
import cz.o2.smartbox.login.domain.O2LoginUseCase
import cz.o2.smartbox.login.domain.RegisterUseCase
import cz.o2.smartbox.login.domain.SignUpUseCase
import cz.o2.smartbox.login.login.viewmodel.LoginViewModel
import cz.o2.smartbox.login.otp.viewmodel.OtpViewModel
import cz.o2.smartbox.login.phone.viewmodel.PhoneViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() resolves by constructor parameter type, so every such type must be registered in a
 * loaded Koin module or creation fails at runtime.
 */
val loginModule = module {
    single { LoginRepository(get(), get(), get(), get(), get()) }
    // Each nested SignUpUseCase variant is a distinct type, so each gets its own singleton.
    single { SignUpUseCase.SignUp(get(), get()) }
    single { SignUpUseCase.SignUpWithDeliveryMethod(get(), get()) }
    single { SignUpUseCase.SignUpWithPhone(get(), get()) }
    single { RegisterUseCase.Register(get()) }
    single { O2LoginUseCase.Login(get()) }
    // Unlike single, viewModel makes one instance per ViewModelStoreOwner, which keeps it across
    // configuration changes.
    viewModel { LoginViewModel(get(), get(), get(), get(), get()) }
    viewModel { PhoneViewModel(get()) }
    viewModel {
        OtpViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
