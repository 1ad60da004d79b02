package cz.o2.smartbox.network.di

import cz.o2.smartbox.campaign.domain.CampaignUseCase
import cz.o2.smartbox.core.abstractions.ArAvailabilityProvider
import cz.o2.smartbox.network.domain.AdvancedNetworkRepository
import cz.o2.smartbox.network.domain.DeviceUseCase
import cz.o2.smartbox.network.domain.GetAccessPointsUseCase
import cz.o2.smartbox.network.domain.SetAccessPointsUseCase
import cz.o2.smartbox.network.domain.SmartWifiUseCase
import cz.o2.smartbox.network.domain.WifiStatsRepository
import cz.o2.smartbox.network.domain.WifiStatsUseCase
import cz.o2.smartbox.network.entity.WifiType
import cz.o2.smartbox.network.main.viewmodel.NetworkViewModel
import cz.o2.smartbox.network.wifi.viewmodel.WifiDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for the network feature: view models get a fresh instance per owner, while
 * repositories and use cases are singletons shared by every consumer.
 */
val networkModule = module {
    viewModel {
        NetworkViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get<ArAvailabilityProvider>(),
            get<CampaignUseCase.Observe>(),
            get<CampaignUseCase.LoadFromApi>(),
            get<CampaignUseCase.Hide>()
        )
    }
    // The WifiType is passed as a parameter when the view model is requested, not resolved from
    // the container, so each screen can open a different network type.
    viewModel { (type: WifiType) ->
        WifiDetailViewModel(
            type,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Declaring the interface type as the key lets consumers ask for WifiStatsRepository and
    // receive this single shared instance.
    single<WifiStatsRepository> {
        WifiStatsRepository(
            get(),
            get(),
            get()
        )
    }
    single<AdvancedNetworkRepository> {
        AdvancedNetworkRepository(
            get(),
            get(),
            get()
        )
    }
    // Each use case is a singleton wrapping one repository, so all of them share the same
    // repository instance.
    single<WifiStatsUseCase.GetSignal> { WifiStatsUseCase.GetSignal(get()) }
    single<GetAccessPointsUseCase.Get> { GetAccessPointsUseCase.Get(get()) }
    single<GetAccessPointsUseCase.GetGuest> { GetAccessPointsUseCase.GetGuest(get()) }
    single<SetAccessPointsUseCase.SetSmartWifiPair> { SetAccessPointsUseCase.SetSmartWifiPair(get()) }
    single<SetAccessPointsUseCase.Set> { SetAccessPointsUseCase.Set(get()) }
    single<SetAccessPointsUseCase.SetGuest> { SetAccessPointsUseCase.SetGuest(get()) }
    single<SmartWifiUseCase.Set> { SmartWifiUseCase.Set(get()) }
    single<SmartWifiUseCase.GetBlacklist> { SmartWifiUseCase.GetBlacklist(get()) }
    single<DeviceUseCase.SetName> { DeviceUseCase.SetName(get()) }
    single<DeviceUseCase.Delete> { DeviceUseCase.Delete(get()) }
}
