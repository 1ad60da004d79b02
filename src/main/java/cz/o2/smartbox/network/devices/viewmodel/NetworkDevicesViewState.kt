/*
 * Immutable snapshot of the devices screen; filteredNetworkDevices is derived from networkDevices
 * using deviceFilterActive, which defaults to the active view.
 */
package cz.o2.smartbox.network.devices.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.NetworkDeviceModel

data class NetworkDevicesViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val filteredNetworkDevices: Map<NetworkDeviceModel?, List<NetworkDeviceModel>> = emptyMap(),
    val networkDevices: List<NetworkDeviceModel> = emptyList(),
    val deviceFilterActive: Boolean = true,
    val lowSignalDevicesCount: Int = 0,
)
