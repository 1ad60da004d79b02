/*
 * Declares a Koin module that tells the container how to build SmarthomeViewModel. Each of its
 * thirteen constructor arguments is looked up by explicit type with get(), so every one of those
 * types must be registered in a loaded module, or creating the view model throws at runtime.
 * JvmName gives the generated JVM class the name SmarthomeModuleKt.
 */
@file:JvmName("SmarthomeModuleKt")

package cz.o2.smartbox.smarthome.di

import cz.o2.smartbox.common.usecase.ObserveOnGwChangeUseCase
import cz.o2.smartbox.iot.domain.BlacklistUseCase
import cz.o2.smartbox.iot.domain.DimmerUseCase
import cz.o2.smartbox.iot.domain.LockUseCase
import cz.o2.smartbox.iot.domain.OnOffUseCase
import cz.o2.smartbox.map.domain.GeofenceRepository
import cz.o2.smartbox.repo.NetworkDeviceRepository
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.repo.TransducerRepository
import cz.o2.smartbox.rules.domain.RulesRepository
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewModel
import cz.o2.smartbox.state.domain.GatewayStateRepository
import cz.o2.smartbox.state.domain.SetGatewayStateUseCase
import cz.o2.smartbox.video.domain.VideoRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val smarthomeModule = module {
    // viewModel {} ties the instance to the Android ViewModel lifecycle, so its owner keeps one
    // instance across configuration changes.
    viewModel<SmarthomeViewModel> {
        // Nested types such as OnOffUseCase.Switch are separate lookup keys from their outer type,
        // so each needs its own definition.
        SmarthomeViewModel(
            transducerRepository = get<TransducerRepository>(),
            observeOnGwChange = get<ObserveOnGwChangeUseCase.Observe>(),
            switchOnOffUseCase = get<OnOffUseCase.Switch>(),
            networkDeviceRepository = get<NetworkDeviceRepository>(),
            setLevelUseCase = get<DimmerUseCase.SetLevel>(),
            changeLockStateUseCase = get<LockUseCase.ChangeState>(),
            videoRepository = get<VideoRepository>(),
            gatewayStateRepository = get<GatewayStateRepository>(),
            setGatewayState = get<SetGatewayStateUseCase.Set>(),
            rulesRepository = get<RulesRepository>(),
            geofenceRepository = get<GeofenceRepository>(),
            setBlacklistedUseCase = get<BlacklistUseCase.Set>(),
            serviceRepository = get<ServiceRepository>(),
        )
    }
}
