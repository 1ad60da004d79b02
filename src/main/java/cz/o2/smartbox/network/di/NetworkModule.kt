/*
 * Registers the network feature's view models, repositories, mappers and use cases in one Koin
 * module, so each is resolved by type through `get()`. View models are built per request, while
 * every other binding is one shared instance created the first time it is asked for. Use cases and
 * repositories get their own dependencies from this module or others, and the view models pull
 * those shared instances in turn.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.campaign.domain.CampaignUseCase
import cz.o2.smartbox.core.abstractions.ArAvailabilityProvider
import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewModel
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel
import cz.o2.smartbox.network.devices.viewmodel.NetworkDevicesViewModel
import cz.o2.smartbox.network.domain.AccessPointMapper
import cz.o2.smartbox.network.domain.AdvancedNetworkRepository
import cz.o2.smartbox.network.domain.DeviceUseCase
import cz.o2.smartbox.network.domain.GetAccessPointsUseCase
import cz.o2.smartbox.network.domain.InternetAccessMapper
import cz.o2.smartbox.network.domain.InternetAccessUseCase
import cz.o2.smartbox.network.domain.IpAddressUseCase
import cz.o2.smartbox.network.domain.LanPortsSettingsUseCase
import cz.o2.smartbox.network.domain.LteBackupUseCase
import cz.o2.smartbox.network.domain.NetworkRepository
import cz.o2.smartbox.network.domain.OtpUseCase
import cz.o2.smartbox.network.domain.SetAccessPointsUseCase
import cz.o2.smartbox.network.domain.SmartWifiUseCase
import cz.o2.smartbox.network.domain.WifiStatsRepository
import cz.o2.smartbox.network.domain.WifiStatsUseCase
import cz.o2.smartbox.network.entity.WifiType
import cz.o2.smartbox.network.lte.viewmodel.LteBackupViewModel
import cz.o2.smartbox.network.main.viewmodel.NetworkViewModel
import cz.o2.smartbox.network.wifi.viewmodel.WifiDetailViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Each key is the exact class or nested class, so `SmartWifiUseCase.Set` and
 * `SetAccessPointsUseCase.Set` never clash.
 */
val networkModule = module {
    // Untyped `get()` calls infer their type from the constructor parameter in that position. The
    // explicit type arguments on the campaign and AR arguments keep each pinned to one binding.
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
    // The caller must pass a `WifiType` through `parametersOf`; without it, destructuring fails
    // when the view model is created.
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
    // The route's `deviceId` comes first, and the eleven `get()` calls follow the constructor's
    // parameter order. Two parameters of one type would receive the same singleton.
    viewModel { (deviceId: String) -> NetworkDeviceViewModel(deviceId, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { NetworkDevicesViewModel(networkDeviceRepository = get()) }
    // Named arguments tie each dependency to its parameter, so reordering the constructor does not
    // shift them.
    viewModel { AdvancedNetworkViewModel(gatewayRepository = get(), networkRepository = get(), getLanPortsStatus = get(), setO2TvMode = get(), setLanPortStatus = get(), otpUseCase = get(), setSmartWifi = get()) }
    viewModel { LteBackupViewModel(getLteBackupUseCase = get(), setLteBackupUseCase = get()) }
    // `singleOf` calls `get()` for every constructor parameter, so each of them must be bound here
    // or in another loaded module.
    singleOf(::AccessPointMapper)
    singleOf(::InternetAccessMapper)
    singleOf(::NetworkRepository)
    // The type argument is the class itself, so this binds the same key that `singleOf` would.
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
    // These explicit lambdas resolve exactly as the `singleOf` entries below do, with one argument
    // taken from the graph.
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
    // Nested classes are passed as constructor references, which gives each its own singleton key.
    singleOf(DeviceUseCase::SetPriority)
    singleOf(DeviceUseCase::ChangePreferredFrequency)
    singleOf(IpAddressUseCase::SetStatic)
    singleOf(IpAddressUseCase::RemoveStatic)
    singleOf(OtpUseCase::Get)
    singleOf(GetAccessPointsUseCase::GetHomeWifi)
    singleOf(LanPortsSettingsUseCase::Get)
    singleOf(LanPortsSettingsUseCase::SetPort)
    singleOf(LanPortsSettingsUseCase::SetO2TvMode)
    singleOf(InternetAccessUseCase::Get)
    singleOf(InternetAccessUseCase::Set)
    singleOf(LteBackupUseCase::Get)
    singleOf(LteBackupUseCase::Set)
}
