/*
 * Content of the open bottom sheet: either an IP address being edited with its static flag, or an
 * internet schedule that defaults to daily with start hour 22 and end hour 7.
 */
package cz.o2.smartbox.network.device.viewmodel

import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.network.entity.ScheduleType

sealed class NetworkDeviceSheet {

    data class IpAddress(
        val address: String,
        val static: Boolean
    ) : NetworkDeviceSheet()

    data class InternetSchedule(
        val scheduleType: ScheduleType = ScheduleType.DAILY,
        val startTime: ScheduleTime = ScheduleTime(hour = 22),
        val endTime: ScheduleTime = ScheduleTime(hour = 7)
    ) : NetworkDeviceSheet()
}
