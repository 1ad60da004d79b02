/*
 * A closed set of two stateless events: pop the screen or report success.
 */
package cz.o2.smartbox.pair.device.pairing.viewmodel

sealed class PairDeviceViewEvent {
    object PopScreen : PairDeviceViewEvent()
    object Success : PairDeviceViewEvent()
}
