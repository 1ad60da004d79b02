/*
 * Forwards the IP address sheet together with the newly typed address string to the view model's
 * updateIpAddress as a two-argument callback.
 */
package cz.o2.smartbox.network.device.ui

import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceSheet
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel

class UpdateIpAddressHandler(private val networkDeviceViewModel: NetworkDeviceViewModel) :
    (NetworkDeviceSheet.IpAddress, String) -> Unit {
    override fun invoke(ipAddress: NetworkDeviceSheet.IpAddress, address: String) {
        networkDeviceViewModel.updateIpAddress(ipAddress, address)
    }
}
