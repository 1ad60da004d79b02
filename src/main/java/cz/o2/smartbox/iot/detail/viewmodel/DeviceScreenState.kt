/*
 * Names the three modes a device screen can be in.
 */
package cz.o2.smartbox.iot.detail.viewmodel

enum class DeviceScreenState {
    CONTENT,
    LOADING,
    UNPAIR
}
