/*
 * Registers the state feature with Koin as two singletons: a GatewayStateRepository built from six
 * resolved dependencies, and the SetGatewayStateUseCase.Set that uses it.
 */
package cz.o2.smartbox.state.di

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.db.dao.GatewayModelDao
import cz.o2.smartbox.core.db.dao.TransducerModelDao
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.mapper.GatewayMapper
import cz.o2.smartbox.state.domain.GatewayStateRepository
import cz.o2.smartbox.state.domain.SetGatewayStateUseCase
import org.koin.dsl.module

val stateModule = module {
    single {
        val apiServiceProvider: ApiServiceProvider = get()
        val networkExceptionHandler: NetworkExceptionHandler = get()
        val gatewayRepository: GatewayRepository = get()
        val gatewayMapper: GatewayMapper = get()
        val gatewayModelDao: GatewayModelDao = get()
        val transducerModelDao: TransducerModelDao = get()
        // The arguments are positional, so their order must match the GatewayStateRepository
        // constructor; the typed locals above make each get() resolve the intended type.
        GatewayStateRepository(
            gatewayRepository,
            gatewayModelDao,
            gatewayMapper,
            apiServiceProvider,
            networkExceptionHandler,
            transducerModelDao,
        )
    }
    // Both get() calls are inferred from the Set parameters, so a ServiceRepository must be
    // registered in a module loaded alongside this one.
    single { SetGatewayStateUseCase.Set(get(), get()) }
}
