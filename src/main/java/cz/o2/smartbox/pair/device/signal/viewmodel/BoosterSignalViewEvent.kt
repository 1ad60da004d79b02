/*
 * Error events the booster signal screen gets when signal polling stops.
 */
package cz.o2.smartbox.pair.device.signal.viewmodel

sealed class BoosterSignalViewEvent {
    object SignalError : BoosterSignalViewEvent()
    object UnknownError : BoosterSignalViewEvent()
}
