/*
 * Koin module for the phone-number change flow. Both use cases are singletons that any view model
 * resolving them shares. The four view models are created on request, and two of them take runtime
 * parameters from the caller.
 */
package cz.o2.smartbox.phone.change.di

import cz.o2.smartbox.core.entity.AuthEntity
import cz.o2.smartbox.login.domain.O2LoginUseCase
import cz.o2.smartbox.phone.change.ChangeNumberViewModel
import cz.o2.smartbox.phone.change.confirm.viewmodel.ConfirmChangeViewModel
import cz.o2.smartbox.phone.change.domain.PhoneNumberUseCase
import cz.o2.smartbox.phone.change.login.viewmodel.ConfirmLoginViewModel
import cz.o2.smartbox.phone.change.number.viewmodel.PhoneNumberViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val phoneChangeModule = module {
    single { PhoneNumberUseCase.Update(get()) }

    single { PhoneNumberUseCase.ConfirmUpdate(get()) }

    viewModel { ChangeNumberViewModel() }

    viewModel {
        val login: O2LoginUseCase.Login = get()
        ConfirmLoginViewModel(get(), login)
    }

    viewModel { (auth: AuthEntity) -> PhoneNumberViewModel(auth, get()) }

    // Parameters are taken from the caller's parametersOf by position, so the AuthEntity must come
    // first and the phone number String second.
    viewModel { (auth: AuthEntity, phoneNumber: String) ->
        val confirmUpdate: PhoneNumberUseCase.ConfirmUpdate = get()
        ConfirmChangeViewModel(
            auth,
            phoneNumber,
            get(),
            confirmUpdate
        )
    }
}
