package cz.o2.smartbox.menu.di

import cz.o2.smartbox.menu.display.viewmodel.DisplaySettingsViewModel
import cz.o2.smartbox.menu.domain.GatewayDisplayUseCase
import cz.o2.smartbox.menu.domain.GatewayInfoUseCase
import cz.o2.smartbox.menu.domain.LogoutUseCase
import cz.o2.smartbox.menu.domain.MenuRepository
import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsViewModel
import cz.o2.smartbox.menu.legal.viewmodel.LegalInfoViewModel
import cz.o2.smartbox.menu.main.viewmodel.MenuViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every get() below resolves by parameter type. Each use case is its own nested class, so the view
 * models can ask for each one separately without qualifiers.
 */
val menuModule = module {

    // One MenuRepository for the life of the Koin container. All gateway use cases below share
    // this instance and its state.
    single {
        MenuRepository(
            gatewayManager = get(),
            exceptionHandler = get(),
            gatewayModelDao = get(),
            gatewayRepository = get()
        )
    }

    single { LogoutUseCase.Logout(currentUserRepository = get(), featureRouter = get()) }

    single { GatewayInfoUseCase.Get(repo = get()) }
    single { GatewayInfoUseCase.Reset(repo = get()) }
    single { GatewayInfoUseCase.Reboot(repo = get()) }

    single { GatewayDisplayUseCase.SetSensor(repo = get()) }
    single { GatewayDisplayUseCase.SetButtonBrightness(repo = get()) }
    single { GatewayDisplayUseCase.SetLcdBrightness(repo = get()) }
    single { GatewayDisplayUseCase.GetAvailableSensors(repo = get()) }
    single { GatewayDisplayUseCase.GetDisplaySetting(repo = get()) }
    single { GatewayDisplayUseCase.SetDisplayCalendar(repo = get()) }
    single { GatewayDisplayUseCase.SetDisplayFace(repo = get()) }

    // viewModel bindings give one instance per ViewModelStoreOwner, which survives configuration
    // changes. The singleton use cases are shared between screens.
    viewModel {
        MenuViewModel(
            gatewayRepository = get(),
            appInfoProvider = get(),
            observeOnGwChangeUseCase = get(),
            appUpdateUseCase = get(),
            logoutUseCase = get(),
            securityRepo = get(),
            openStoreUseCase = get()
        )
    }
    // gatewayNameSet has no binding in this module. Another loaded module must provide it, or Koin
    // throws when this view model is first created.
    viewModel {
        GeneralSettingsViewModel(
            gatewayRepository = get(),
            gatewayInfoGet = get(),
            gatewayInfoReboot = get(),
            gatewayInfoReset = get(),
            gatewayNameSet = get(),
            logout = get()
        )
    }
    viewModel {
        DisplaySettingsViewModel(
            gatewayRepository = get(),
            getAvailableSensors = get(),
            lcdBrightness = get(),
            buttonBrightness = get(),
            sensorSet = get(),
            displaySettingGet = get(),
            displayFaceSet = get(),
            displayCalendarSet = get()
        )
    }
    viewModel {
        LegalInfoViewModel(gatewayRepository = get())
    }
}
