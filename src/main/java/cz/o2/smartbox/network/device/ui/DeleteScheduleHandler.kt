/*
 * No-argument callback for the view model's deleteSchedule, so the view model decides from its own
 * state what gets deleted.
 */
package cz.o2.smartbox.network.device.ui

import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel

class DeleteScheduleHandler(private val networkDeviceViewModel: NetworkDeviceViewModel) :
    () -> Unit {
    override fun invoke() {
        networkDeviceViewModel.deleteSchedule()
    }
}
