/*
 * One-off events sent to the events screen; only Refresh exists.
 */
package cz.o2.smartbox.events.viewmodel

sealed class EventsViewEvent {
    object Refresh : EventsViewEvent()
}
