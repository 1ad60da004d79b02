/*
 * One-time view event, sent only after the device name is saved.
 */
package cz.o2.smartbox.pair.device.name.viewmodel

sealed class NameDeviceViewEvent {
    object Success : NameDeviceViewEvent()
}
