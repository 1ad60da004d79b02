/*
 * Registers Koin bindings for the IoT detail screen: five use cases as lazily created singletons,
 * plus a view-model factory that takes a device id string. The factory pulls repositories, use
 * cases and a crash logger from the container and hands them to the view model's constructor.
 */
package cz.o2.smartbox.iot.di

import cz.o2.smartbox.common.usecase.TransducerUseCase
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.iot.detail.viewmodel.IotDetailViewModel
import cz.o2.smartbox.iot.domain.BlacklistUseCase
import cz.o2.smartbox.iot.domain.DimmerUseCase
import cz.o2.smartbox.iot.domain.LockUseCase
import cz.o2.smartbox.iot.domain.OnOffUseCase
import cz.o2.smartbox.map.domain.GeofenceRepository
import cz.o2.smartbox.pair.device.domain.ZWaveUseCase
import cz.o2.smartbox.repo.DeviceTypeRepository
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.repo.TransducerRepository

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val iotModule = module {
    // Each get() is resolved by its inferred parameter type when the singleton is first requested,
    // and Koin throws at that moment if no loaded module provides the type.
    single { TransducerUseCase.SetName(get()) }
    single { OnOffUseCase.Switch(get(), get()) }
    single { LockUseCase.ChangeState(get(), get()) }
    single { DimmerUseCase.SetLevel(get(), get()) }
    single { BlacklistUseCase.Set(get()) }
    // The id comes from the caller's parameters at injection time, so each injected view model is
    // bound to one device.
    viewModel { (id: String) ->
        // Dependencies are resolved in this order before the view model is built
        val gatewayRepository: GatewayRepository = get()
        val serviceRepository: ServiceRepository = get()
        val transducerRepository: TransducerRepository = get()
        val deviceTypeRepository: DeviceTypeRepository = get()
        val switch: OnOffUseCase.Switch = get()
        val setLevel: DimmerUseCase.SetLevel = get()
        val changeState: LockUseCase.ChangeState = get()
        val startRemove: ZWaveUseCase.StartRemove = get()
        val forceRemove: ZWaveUseCase.ForceRemove = get()
        val setName: TransducerUseCase.SetName = get()
        val geofenceRepository: GeofenceRepository = get()
        val crashLogger: CrashLogger = get()
        // Arguments follow the constructor's positional order, not the resolution order above; for
        // example, serviceRepository is fetched second but passed fourth.
        IotDetailViewModel(
            id,
            gatewayRepository,
            transducerRepository,
            deviceTypeRepository,
            serviceRepository,
            switch,
            setName,
            setLevel,
            startRemove,
            forceRemove,
            changeState,
            geofenceRepository,
            crashLogger
        )
    }
}
