/*
 * Invoking an instance passes the device's IP address to the copy callback.
 */
package cz.o2.smartbox.network.device.ui

import cz.o2.smartbox.core.db.model.NetworkDeviceModel

private class CopyIpAddressAction(
    private val copy: (String) -> Unit,
    private val networkDeviceModel: NetworkDeviceModel
) : () -> Unit {
  public override operator fun invoke() {
    // A null address is sent as an empty string.
    copy(networkDeviceModel.ipAddress.orEmpty())
  }
}
