/*
 * Wraps the event list; the list itself may be null.
 */
package cz.o2.smartbox.api.response.api

data class EventsResponse(
    val events: List<EventEntity>?
)
