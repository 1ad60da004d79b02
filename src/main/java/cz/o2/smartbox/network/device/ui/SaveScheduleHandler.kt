/*
 * Passes the schedule sheet state being edited to the view model's saveSchedule, exposed as a
 * single-argument callback.
 */
package cz.o2.smartbox.network.device.ui

import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceSheet
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel

class SaveScheduleHandler(private val networkDeviceViewModel: NetworkDeviceViewModel) :
    (NetworkDeviceSheet.InternetSchedule) -> Unit {
    override fun invoke(schedule: NetworkDeviceSheet.InternetSchedule) {
        networkDeviceViewModel.saveSchedule(schedule)
    }
}
