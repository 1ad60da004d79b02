/*
 * Registers the onboarding dependencies with Koin: one shared repository and four use cases as
 * singletons, plus three view models created for each owning screen. Each constructor argument
 * comes from get(), which resolves it by parameter type when the instance is first requested, so
 * the order of declarations does not matter.
 */
package cz.o2.smartbox.onboard.di

import cz.o2.smartbox.onboard.domain.AccessPointUseCase
import cz.o2.smartbox.onboard.domain.OnBoardRepository
import cz.o2.smartbox.onboard.domain.OnBoardUseCase
import cz.o2.smartbox.onboard.domain.TouchUseCase
import cz.o2.smartbox.onboard.eula.viewmodel.EulaViewModel
import cz.o2.smartbox.onboard.success.viewmodel.WifiSuccessViewModel
import cz.o2.smartbox.onboard.wifi.viewmodel.WifiSetupViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val onBoardModule = module {
    // Each of the six get() calls needs a matching definition in some loaded module, or creating
    // the repository fails at runtime.
    single { OnBoardRepository(get(), get(), get(), get(), get(), get()) }
    single { TouchUseCase.Touch(get()) }
    single { OnBoardUseCase.Setup(get()) }
    single { AccessPointUseCase.SetCurrent(get()) }
    single { AccessPointUseCase.GetCurrent(get()) }

    // Unlike the singletons above, each view model is created anew for its owner.
    viewModel { EulaViewModel(get(), get(), get(), get()) }
    viewModel {
        WifiSetupViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { WifiSuccessViewModel(get(), get()) }
}
