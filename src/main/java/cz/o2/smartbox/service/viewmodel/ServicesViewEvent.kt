/*
 * Closed set of two singleton events that carry no data.
 */
package cz.o2.smartbox.service.viewmodel

sealed class ServicesViewEvent {

    object CloseSheet : ServicesViewEvent()

    object OpenSheet : ServicesViewEvent()
}
