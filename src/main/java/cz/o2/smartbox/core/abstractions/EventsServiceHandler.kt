/*
 * Starts and stops the background events service; ProjectApplication implements it with
 * FirebaseEventsService.
 */
package cz.o2.smartbox.core.abstractions

interface EventsServiceHandler {
    fun startEventsService()
    fun stopEventsService()
}
