/*
 * Koin module that registers the data layer's mappers and repositories as singletons, each built
 * from dependencies that `get()` resolves by the constructor's parameter type. Several
 * repositories (transducer, network device, event, user) take the same `GatewayRepository`
 * instance, and `UserRepository` also takes the `CurrentUserRepository` singleton. Koin singles
 * are created on first request, so declaration order here does not fix creation order; each
 * requested type only needs a definition by the time it is first resolved.
 */
package cz.o2.smartbox.repo.di

import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import cz.o2.smartbox.repo.CurrentUserRepository
import cz.o2.smartbox.repo.DeviceTypeRepository
import cz.o2.smartbox.repo.EventRepository
import cz.o2.smartbox.repo.FirebaseRepository
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.NetworkDeviceRepository
import cz.o2.smartbox.repo.OnlineRepository
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.repo.TransducerRepository
import cz.o2.smartbox.repo.UserRepository
import cz.o2.smartbox.repo.mapper.DeviceTypeMapper
import cz.o2.smartbox.repo.mapper.GatewayMapper
import cz.o2.smartbox.repo.mapper.NetworkDeviceMapper
import cz.o2.smartbox.repo.mapper.ServiceMapper
import cz.o2.smartbox.repo.mapper.TransducerMapper
import org.koin.dsl.module

val repositoryModule =
    module {
        single { GatewayMapper() }
        single { TransducerMapper() }
        single { NetworkDeviceMapper() }
        // Both arguments are resolved positionally from the constructor's parameter types, so
        // changing that signature silently changes what these two calls fetch.
        single { DeviceTypeMapper(get(), get()) }
        single { ServiceMapper() }

        single {
            // One shared instance; other repositories below depend on it, and it is also exposed
            // as `CurrentGatewayProvider`.
            GatewayRepository(
                apiServiceProvider = get(),
                networkExceptionHandler = get(),
                gatewayModelDao = get(),
                gatewayMapper = get(),
                preferences = get(),
                crashLogger = get(),
                deviceInfoProvider = get(),
            )
        }
        single {
            // The `currentGatewayProvider` argument resolves through the binding further down, so
            // it receives the same `GatewayRepository` object as everyone else.
            CurrentUserRepository(
                databaseWrapper = get(),
                preferences = get(),
                apiServiceProvider = get(),
                securityProvider = get(),
                deviceInfoProvider = get(),
                appInfoProvider = get(),
                currentGatewayProvider = get(),
                networkExceptionHandler = get(),
                firebaseMarkerStorage = get(),
                localeAffectedRepositories = get(),
            )
        }
        single {
            TransducerRepository(
                apiServiceProvider = get(),
                remoteGatewayManager = get(),
                networkExceptionHandler = get(),
                transducerModelDao = get(),
                transducerMapper = get(),
                gatewayRepository = get(),
            )
        }
        single {
            NetworkDeviceRepository(
                remoteGatewayManager = get(),
                networkExceptionHandler = get(),
                networkDeviceModelDao = get(),
                gatewayRepository = get(),
                firebaseMarkerStorage = get(),
                networkDeviceMapper = get(),
            )
        }
        single {
            EventRepository(
                apiServiceProvider = get(),
                networkExceptionHandler = get(),
                eventModelDao = get(),
                gatewayRepository = get(),
                preferences = get(),
            )
        }
        single {
            FirebaseRepository(
                apiServiceProvider = get(),
                networkExceptionHandler = get(),
                firebaseMarkerStorage = get(),
            )
        }
        // Aliases the interface to the existing `GatewayRepository` singleton instead of building
        // a second one, so callers of either type share one object and its state.
        single<CurrentGatewayProvider> { get<GatewayRepository>() }
        single {
            UserRepository(
                apiServiceProvider = get(),
                networkExceptionHandler = get(),
                userModelDao = get(),
                userAppModelDao = get(),
                gatewayRepository = get(),
                currentUserRepository = get(),
            )
        }
        single {
            DeviceTypeRepository(
                apiServiceProvider = get(),
                networkExceptionHandler = get(),
                deviceTypeMapper = get(),
                deviceTypeModelDao = get(),
            )
        }
        // Five positional `get()` calls typed by the constructor; parameters of the same type
        // would all receive the same singleton.
        single { ServiceRepository(get(), get(), get(), get(), get()) }
        single { OnlineRepository(get(), get()) }
    }
