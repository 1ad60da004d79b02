/*
 * Sealed set of view events, with DeviceUnpaired as its only member.
 */
package cz.o2.smartbox.iot.detail.viewmodel

sealed class IotDetailViewEvent {
    object DeviceUnpaired : IotDetailViewEvent()
}
