/*
 * Events the force-update view model sends to its UI; only Error exists.
 */
package cz.o2.smartbox.update.viewmodel

sealed class ForceUpdateViewEvent {
    object Error : ForceUpdateViewEvent()
}
