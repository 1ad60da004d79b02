/*
 * Wraps the view model's changeName as a (String) -> Unit callback for text input.
 */
package cz.o2.smartbox.network.device.ui

import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel

class ChangeNameHandler(private val networkDeviceViewModel: NetworkDeviceViewModel) : (String) -> Unit {
    override fun invoke(name: String) {
        networkDeviceViewModel.changeName(name)
    }
}
