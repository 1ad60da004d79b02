/*
 * Passes the IP address sheet state being edited to the view model's saveIpAddress, exposed as a
 * single-argument callback.
 */
package cz.o2.smartbox.network.device.ui

import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceSheet
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel

class SaveIpAddressHandler(private val networkDeviceViewModel: NetworkDeviceViewModel) :
    (NetworkDeviceSheet.IpAddress) -> Unit {
    override fun invoke(ipAddress: NetworkDeviceSheet.IpAddress) {
        networkDeviceViewModel.saveIpAddress(ipAddress)
    }
}
