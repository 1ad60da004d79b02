/*
 * Registers the users feature with Koin: six use cases for changing users, apps and phone numbers,
 * and the three screens' view models that consume them. Each use case is built from a repository
 * that Koin resolves, and each view model's get() calls resolve by the type of the constructor
 * parameter they fill.
 */
package cz.o2.smartbox.users.di

import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewModel
import cz.o2.smartbox.users.domain.PhoneNumbersUseCase
import cz.o2.smartbox.users.domain.UserAppUseCase
import cz.o2.smartbox.users.domain.UserUseCase
import cz.o2.smartbox.users.main.viewmodel.UsersViewModel
import cz.o2.smartbox.users.numbers.viewmodel.PhoneNumbersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val usersModule = module {
    // Declared with single, so one instance of each use case is shared by every view model that
    // asks for it.
    single {
        UserUseCase.SetMaster(
            userRepository = get()
        )
    }

    single {
        UserUseCase.SetName(
            userRepository = get()
        )
    }

    single {
        UserUseCase.Delete(
            userRepository = get()
        )
    }

    single {
        UserAppUseCase.Delete(
            userRepository = get()
        )
    }

    single {
        PhoneNumbersUseCase.Remove(
            userRepository = get()
        )
    }

    single {
        PhoneNumbersUseCase.Add(
            userRepository = get()
        )
    }

    viewModel {
        UsersViewModel(
            userRepository = get(),
            networkDeviceRepository = get()
        )
    }

    // The userId comes from the caller at injection time, for example through
    // parametersOf(userId).
    viewModel { (userId: String) ->
        UserDetailViewModel(
            userId = userId,
            userRepository = get(),
            setMasterUseCase = get(),
            setNameUseCase = get(),
            deleteAppUseCase = get(),
            deleteUserUseCase = get(),
            networkDeviceRepository = get()
        )
    }

    // Like the detail view model, this one needs the caller to pass a userId.
    viewModel { (userId: String) ->
        PhoneNumbersViewModel(
            userId = userId,
            userRepository = get(),
            gatewayRepository = get(),
            removePhoneNumber = get(),
            addPhoneNumber = get(),
        )
    }
}
