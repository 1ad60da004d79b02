/*
 * No-argument callback that asks the view model to reload its data through loadFromApi.
 */
package cz.o2.smartbox.network.device.ui

import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel

class LoadFromApiAction(private val networkDeviceViewModel: NetworkDeviceViewModel) : () -> Unit {
    override fun invoke() {
        networkDeviceViewModel.loadFromApi()
    }
}
