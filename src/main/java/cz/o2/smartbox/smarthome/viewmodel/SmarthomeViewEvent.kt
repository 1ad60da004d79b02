/*
 * A sealed set of view events; all three are data-free singleton objects.
 */
package cz.o2.smartbox.smarthome.viewmodel

sealed class SmarthomeViewEvent {
    object StartPreviewService : SmarthomeViewEvent()
    object OpenAlarmSensorsSheet : SmarthomeViewEvent()
    object CloseSheet : SmarthomeViewEvent()
}
