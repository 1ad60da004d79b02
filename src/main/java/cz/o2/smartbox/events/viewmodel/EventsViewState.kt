/*
 * Immutable screen state that the view model replaces through copy.
 */
package cz.o2.smartbox.events.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.NetworkDeviceModel

data class EventsViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val cameras: List<NetworkDeviceModel> = emptyList(),
    val expandedEvents: Set<Long> = emptySet(),
    val locked: Boolean = false,
)
