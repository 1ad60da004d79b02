/*
 * Forwards a priority toggle value to the view model's changePriority as a (Boolean) -> Unit
 * callback.
 */
package cz.o2.smartbox.network.device.ui

import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel

class ChangePriorityHandler(private val networkDeviceViewModel: NetworkDeviceViewModel) : (Boolean) -> Unit {
    override fun invoke(priority: Boolean) {
        networkDeviceViewModel.changePriority(priority)
    }
}
