/*
 * Registers a Koin module that builds ToolbarViewModel, resolving both repositories, the
 * ObserveOnGwChangeUseCase.Observe use case and AppInfoProvider from the graph.
 */
package cz.o2.smartbox.toolbar

import cz.o2.smartbox.common.usecase.ObserveOnGwChangeUseCase
import cz.o2.smartbox.core.abstractions.AppInfoProvider
import cz.o2.smartbox.repo.EventRepository
import cz.o2.smartbox.repo.GatewayRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Creates the toolbar module
 */
val toolbarModule = module {
    // Koin's viewModel binds each instance to its Android owner's lifecycle, so it outlives
    // configuration changes.
    viewModel {
        ToolbarViewModel(
            gatewayRepository = get<GatewayRepository>(),
            eventRepository = get<EventRepository>(),
            observeOnGwChange = get<ObserveOnGwChangeUseCase.Observe>(),
            appInfoProvider = get<AppInfoProvider>()
        )
    }
}
