/*
 * Registers the AR feature's dependencies in a Koin module: one availability provider built from
 * the Android context, and two view models that each receive the same signal, crash-logging and
 * connected-gateway use cases resolved from the container.
 */
package cz.o2.smartbox.ar.di

import cz.o2.smartbox.ar.booster.viewmodel.BoosterSignalArViewModel
import cz.o2.smartbox.ar.domain.ArAvailabilityProviderImpl
import cz.o2.smartbox.ar.main.viewmodel.MainSignalViewModel
import cz.o2.smartbox.common.usecase.GetConnectedGwInfoUseCase
import cz.o2.smartbox.core.abstractions.ArAvailabilityProvider
import cz.o2.smartbox.network.domain.WifiStatsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val arModule = module {

    // Declared as single, so every injection of the interface gets the same instance.
    single<ArAvailabilityProvider> {
        ArAvailabilityProviderImpl(androidContext())
    }

    viewModel {
        MainSignalViewModel(
            getWifiSignalStrength = get<WifiStatsUseCase.GetSignal>(),
            crashLogger = get(),
            getConnectedWifi = get<GetConnectedGwInfoUseCase.GetInfo>()
        )
    }

    viewModel {
        BoosterSignalArViewModel(
            getWifiSignalStrength = get<WifiStatsUseCase.GetSignal>(),
            crashLogger = get(),
            getConnectedWifi = get<GetConnectedGwInfoUseCase.GetInfo>()
        )
    }
}
