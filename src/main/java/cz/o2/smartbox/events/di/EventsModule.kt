/*
 * Registers a Koin factory that builds a new EventsViewModel on each injection, resolving its
 * event, network device and security repositories from the container.
 */
package cz.o2.smartbox.events.di

import cz.o2.smartbox.events.viewmodel.EventsViewModel
import cz.o2.smartbox.repo.EventRepository
import cz.o2.smartbox.repo.NetworkDeviceRepository
import cz.o2.smartbox.security.app.domain.SecurityRepository
import org.koin.dsl.module

val eventsModule = module {
    factory {
        EventsViewModel(
            eventRepository = get<EventRepository>(),
            networkDeviceRepository = get<NetworkDeviceRepository>(),
            securityRepository = get<SecurityRepository>(),
        )
    }
}
