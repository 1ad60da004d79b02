/*
 * No-argument callback for saveName, so the view model saves whatever name its own state holds.
 */
package cz.o2.smartbox.network.device.ui

import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel

class SaveNameHandler(private val networkDeviceViewModel: NetworkDeviceViewModel) : () -> Unit {
    override fun invoke() {
        networkDeviceViewModel.saveName()
    }
}
