/*
 * One-off events sent to the place-device screen, currently only an unknown failure.
 */
package cz.o2.smartbox.pair.device.place.viewmodel

sealed class PlaceDeviceViewEvent {
    object UnknownError : PlaceDeviceViewEvent()
}
