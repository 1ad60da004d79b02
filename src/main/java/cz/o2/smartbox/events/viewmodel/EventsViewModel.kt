/*
 * Drives the events screen: a paged event flow from EventSource plus Compose state holding
 * supported cameras, the app-lock flag and expanded event times. Collectors launched in init keep
 * that state current for the view model's lifetime. The latest-event collector marks events seen
 * and requests a list refresh when a newer event arrives.
 */
package cz.o2.smartbox.events.viewmodel

import androidx.lifecycle.viewModelScope

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.paging.Pager
import androidx.paging.PagingConfig

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.events.domain.EventSource
import cz.o2.smartbox.repo.EventRepository
import cz.o2.smartbox.repo.NetworkDeviceRepository
import cz.o2.smartbox.security.app.domain.SecurityRepository

import kotlinx.coroutines.launch


class EventsViewModel(
    private val eventRepository: EventRepository,
    private val securityRepository: SecurityRepository,
    private val networkDeviceRepository: NetworkDeviceRepository,
    private val _viewState: MutableState<EventsViewState> = mutableStateOf(EventsViewState()),
) : BaseComposeViewModel<EventsViewEvent, EventsViewState>(viewState = _viewState) {
    /**
     * Time of the last observed latest event; 0 means none seen yet.
     */
    private var latestTime = 0L

    /**
     * Loads pages of 15 from a null start key, and the factory builds a fresh EventSource whenever
     * the pager needs a new source.
     */
    val events = Pager(
        PagingConfig(15),
        null,
    ) { EventSource(eventRepository) }.flow

    init {
        viewModelScope.launch {
            networkDeviceRepository.observeSupportedCameras().collect {
                _viewState.value = _viewState.value.copy(cameras = it)
            }
        }

        viewModelScope.launch {
            securityRepository.appLockedFlow().collect {
                _viewState.value = _viewState.value.copy(locked = it)
            }
        }

        viewModelScope.launch {
            eventRepository.observeLatestEvent().collect {
                // The first emission never refreshes: 0 then 100 sends nothing, while 100 then 120
                // sends Refresh.
                if (it != null && latestTime != 0L && it.eventTime != latestTime) _viewEvent.send(EventsViewEvent.Refresh)
                latestTime = it?.eventTime ?: 0L

                if (it != null) {
                    eventRepository.setHasSeenEvent(time = it.eventTime)
                }
            }
        }
    }


    /**
     * Adds or removes the event time in the expanded set, so repeated calls change nothing.
     */
    fun changeEventExpanded(eventTime: Long, expanded: Boolean) {
        if (expanded) {
            _viewState.value = _viewState.value.copy(expandedEvents = viewState.value.expandedEvents + eventTime)
        } else {
            _viewState.value = _viewState.value.copy(expandedEvents = viewState.value.expandedEvents - eventTime)
        }
    }
}
