/*
 * Adapts a two-argument function type so UI code can hand a schedule sheet and its new end time
 * straight to the view model's changeEndTime.
 */
package cz.o2.smartbox.network.device.ui

import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceSheet
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel

class ChangeEndTimeHandler(private val networkDeviceViewModel: NetworkDeviceViewModel) :
    (NetworkDeviceSheet.InternetSchedule, ScheduleTime) -> Unit {
    override fun invoke(schedule: NetworkDeviceSheet.InternetSchedule, endTime: ScheduleTime) {
        networkDeviceViewModel.changeEndTime(schedule, endTime)
    }
}
