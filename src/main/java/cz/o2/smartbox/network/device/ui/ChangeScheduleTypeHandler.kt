/*
 * Forwards a schedule sheet together with the newly picked schedule type to the view model's
 * changeScheduleType; the handler keeps no state beyond the view model reference.
 */
package cz.o2.smartbox.network.device.ui

import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceSheet
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel
import cz.o2.smartbox.network.entity.ScheduleType

class ChangeScheduleTypeHandler(private val networkDeviceViewModel: NetworkDeviceViewModel) :
    (NetworkDeviceSheet.InternetSchedule, ScheduleType) -> Unit {
    override fun invoke(schedule: NetworkDeviceSheet.InternetSchedule, scheduleType: ScheduleType) {
        networkDeviceViewModel.changeScheduleType(schedule, scheduleType)
    }
}
