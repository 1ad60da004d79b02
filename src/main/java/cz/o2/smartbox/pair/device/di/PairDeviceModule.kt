/*
 * Registers the device-pairing dependencies with Koin: singletons for one repository and the use
 * cases, and view models resolved per screen. Every get() is resolved by type from the loaded
 * modules, so adding a constructor parameter needs a matching get() here.
 */
package cz.o2.smartbox.pair.device.di

import cz.o2.smartbox.pair.device.PairDeviceActivityViewModel
import cz.o2.smartbox.pair.device.domain.DeviceToPairUseCase
import cz.o2.smartbox.pair.device.domain.PairDeviceRepository
import cz.o2.smartbox.pair.device.domain.WpsUseCase
import cz.o2.smartbox.pair.device.domain.ZWaveUseCase
import cz.o2.smartbox.pair.device.intro.viewmodel.DeviceToPairIntroViewModel
import cz.o2.smartbox.pair.device.name.viewmodel.NameDeviceViewModel
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairBoosterViewModel
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairCameraViewModel
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairZWaveViewModel
import cz.o2.smartbox.pair.device.picker.viewmodel.DeviceToPairPickerViewModel
import cz.o2.smartbox.pair.device.place.viewmodel.PlaceDeviceViewModel
import cz.o2.smartbox.pair.device.signal.viewmodel.BoosterSignalViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val pairDeviceModule = module {

    // Koin keeps one repository instance for the whole container, so every consumer shares it.
    single { PairDeviceRepository(get(), get(), get(), get()) }

    // Each use case is its own singleton, so a setter and its getter are registered separately.
    single { DeviceToPairUseCase.SetCurrentType(get()) }
    single { DeviceToPairUseCase.GetCurrentType(get()) }
    single { DeviceToPairUseCase.SetCurrentId(get()) }
    single { DeviceToPairUseCase.GetCurrentId(get()) }

    single { ZWaveUseCase.StartAdd(get()) }
    single { ZWaveUseCase.StartRemove(get()) }
    single { ZWaveUseCase.ForceRemove(get()) }

    single { WpsUseCase.StartPair(get()) }
    single { WpsUseCase.CheckState(get()) }

    viewModel { DeviceToPairPickerViewModel(get(), get()) }
    viewModel { DeviceToPairIntroViewModel(get()) }
    // Koin cannot resolve needAddLabel by type, so callers must pass it as a parameter when they
    // request this view model, or resolution fails.
    viewModel { (needAddLabel: Boolean) -> PairDeviceActivityViewModel(needAddLabel, get(), get(), get()) }

    viewModel { PairZWaveViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PairCameraViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PairBoosterViewModel(get(), get(), get(), get(), get(), get()) }

    viewModel { PlaceDeviceViewModel(get(), get()) }
    viewModel { NameDeviceViewModel(get(), get(), get()) }

    // Takes one resolved dependency.
    viewModel { BoosterSignalViewModel(get()) }

}
