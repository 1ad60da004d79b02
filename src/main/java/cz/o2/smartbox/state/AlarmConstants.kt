/*
 * Holds a fixed list of two alarm types: door detector and motion detector.
 */
package cz.o2.smartbox.state

import cz.o2.smartbox.core.enums.gateway.AlarmType

object AlarmConstants {
    val alarmTypes: List<AlarmType> = listOf(AlarmType.DOOR_DETECTOR, AlarmType.MOTION_DETECTOR)
}
