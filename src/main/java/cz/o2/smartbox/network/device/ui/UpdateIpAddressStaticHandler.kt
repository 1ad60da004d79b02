/*
 * Forwards the IP address sheet together with the static-address toggle value to the view model's
 * updateIpAddressStatic as a two-argument callback.
 */
package cz.o2.smartbox.network.device.ui

import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceSheet
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel

class UpdateIpAddressStaticHandler(private val networkDeviceViewModel: NetworkDeviceViewModel) :
    (NetworkDeviceSheet.IpAddress, Boolean) -> Unit {
    override fun invoke(ipAddress: NetworkDeviceSheet.IpAddress, isStatic: Boolean) {
        networkDeviceViewModel.updateIpAddressStatic(ipAddress, isStatic)
    }
}
