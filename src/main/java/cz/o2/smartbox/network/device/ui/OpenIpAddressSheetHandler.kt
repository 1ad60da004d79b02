/*
 * No-argument callback that asks the view model to open the IP address sheet through
 * openIpAddressSheet.
 */
package cz.o2.smartbox.network.device.ui

import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel

class OpenIpAddressSheetHandler(private val networkDeviceViewModel: NetworkDeviceViewModel) : () -> Unit {
    override fun invoke() {
        networkDeviceViewModel.openIpAddressSheet()
    }
}
