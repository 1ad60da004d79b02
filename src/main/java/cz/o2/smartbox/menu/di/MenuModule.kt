/*
 * Declares the Koin dependency graph for the menu feature: one shared MenuRepository built from
 * gateway, network and DAO services, use cases layered on top of it, and four view models that
 * take those use cases. Koin builds each single lazily on first request and then reuses it, while
 * each viewModel entry makes a new instance per Android view model owner. Every get() is resolved
 * by the requested type when the object is built, so this module must be loaded into the Koin
 * context before any of these classes are requested.
 */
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

val menuModule = module {

    // One instance is shared by every use case below that asks for it, so any state it holds is
    // seen by all of them.
    single {
        MenuRepository(
            remoteGatewayManager = get(),
            networkExceptionHandler = get(),
            gatewayModelDao = get(),
            gatewayRepository = get()
        )
    }

    single { LogoutUseCase.Logout(currentUserRepository = get(), featureRouter = get()) }

    // Get, Reset and Reboot are distinct nested types, so each gets its own binding and can be
    // requested by type without clashing.
    single { GatewayInfoUseCase.Get(menuRepository = get()) }
    single { GatewayInfoUseCase.Reset(menuRepository = get()) }
    single { GatewayInfoUseCase.Reboot(menuRepository = get()) }

    single { GatewayDisplayUseCase.SetSensor(menuRepository = get()) }
    single { GatewayDisplayUseCase.SetButtonBrightness(menuRepository = get()) }
    single { GatewayDisplayUseCase.SetLcdBrightness(menuRepository = get()) }
    // Unlike its siblings, this use case depends on a transducer repository instead of
    // MenuRepository.
    single { GatewayDisplayUseCase.GetAvailableSensors(transducerRepository = get()) }
    single { GatewayDisplayUseCase.GetDisplaySetting(menuRepository = get()) }
    single { GatewayDisplayUseCase.SetDisplayCalendar(menuRepository = get()) }
    single { GatewayDisplayUseCase.SetDisplayFace(menuRepository = get()) }

    // A new MenuViewModel is made per owner and kept until that owner is cleared.
    viewModel {
        MenuViewModel(
            gatewayRepository = get(),
            appInfoProvider = get(),
            observeOnGwChange = get(),
            getAppUpdateState = get(),
            logoutUseCase = get(),
            securityRepository = get(),
            openStoreUseCase = get()
        )
    }
    // setGatewayNameAndIconUseCase has no binding in this module. Another loaded module must
    // provide it, or Koin throws when this view model is first created.
    viewModel {
        GeneralSettingsViewModel(
            gatewayRepository = get(),
            getGatewayInfoUseCase = get(),
            rebootUseCase = get(),
            factoryResetUseCase = get(),
            setGatewayNameAndIconUseCase = get(),
            logoutUseCase = get()
        )
    }
    viewModel {
        // Each get() matches the constructor parameter's declared type, not its name, so arguments
        // like lcdBrightness are found by type.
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
