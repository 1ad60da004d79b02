package cz.o2.smartbox.network.di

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
import cz.o2.smartbox.network.lte.viewmodel.LteBackupViewModel
import cz.o2.smartbox.network.main.viewmodel.NetworkViewModel
import cz.o2.smartbox.network.wifi.viewmodel.WifiDetailViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Koin module for the network feature. Every get() is resolved at injection time, so each
 * dependency a constructor asks for must be declared here or in another loaded module; a missing
 * one fails only when that view model or singleton is first created.
 */
val networkModule = module {
    // view model entries are scoped to their owner, so each screen gets its own instance, while
    // the singleOf entries below share one instance app-wide and must not hold per-screen state.
    viewModel { NetworkViewModel(repository = get(), sharedSessionRepository = get()) }
    viewModel { WifiDetailViewModel(repository = get(), wifiStatsRepository = get(), sharedSessionRepository = get()) }
    viewModel { NetworkDeviceViewModel(repository = get(), sharedSessionRepository = get(), featuresManager = get(), featuresRepository = get(), wifiStatsRepository = get()) }
    viewModel { NetworkDevicesViewModel(repository = get(), userProvider = get(), sharedSessionRepository = get(), ratingRepository = get(), inAppReviewRepository = get()) }
    viewModel { AdvancedNetworkViewModel(repository = get(), sharedSessionRepository = get(), coroutineContextProvider = get(), ratingRepository = get(), inAppReviewRepository = get()) }
    // takes two use cases instead of a repository, resolved by type from LteBackupUseCase.Get and
    // LteBackupUseCase.Set; those two types must stay distinct or resolution becomes ambiguous.
    viewModel { LteBackupViewModel(lteBackupGetUseCase = get(), lteBackupSetUseCase = get(), coroutineContextProvider = get()) }
    // singleOf passes the constructor reference, so Koin fills every constructor parameter with
    // get() by type; adding a parameter needs a matching definition.
    singleOf(::AccessPointMapper)
    singleOf(::InternetAccessMapper)
    singleOf(::NetworkRepository)
    singleOf(::WifiStatsRepository)
    singleOf(::AdvancedNetworkRepository)
    // nested use case classes are registered one by one; each needs its own line to be injectable.
    singleOf(WifiStatsUseCase::GetSignal)
    singleOf(GetAccessPointsUseCase::Get)
    singleOf(GetAccessPointsUseCase::GetGuest)
    singleOf(SetAccessPointsUseCase::SetSmartWifiPair)
    singleOf(SetAccessPointsUseCase::Set)
    singleOf(SetAccessPointsUseCase::SetGuest)
    singleOf(SmartWifiUseCase::Set)
    singleOf(SmartWifiUseCase::GetBlacklist)
    singleOf(DeviceUseCase::SetName)
    singleOf(DeviceUseCase::Delete)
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
