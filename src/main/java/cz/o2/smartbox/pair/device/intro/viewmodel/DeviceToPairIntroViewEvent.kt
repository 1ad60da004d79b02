/*
 * Events the intro view model sends once, apart from its state.
 */
package cz.o2.smartbox.pair.device.intro.viewmodel

internal sealed class DeviceToPairIntroViewEvent {
    object ErrorPopState : DeviceToPairIntroViewEvent()
}
