/*
 * One-off event the picker view model sends to open the chosen device's intro.
 */
package cz.o2.smartbox.pair.device.picker.viewmodel

sealed class DeviceTypePickerViewEvent {
    object OpenDeviceIntro : DeviceTypePickerViewEvent()
}
