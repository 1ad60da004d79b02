/*
 * Binds one device type's tips URL to the given help opener, so the resulting function takes no
 * arguments.
 */
package cz.o2.smartbox.iot.detail.ui

import cz.o2.smartbox.core.db.model.DeviceTypeModel

class OpenDeviceTipsAction(
    private val openHelp: (String) -> Unit,
    private val deviceTypeModel: DeviceTypeModel
) : () -> Unit {
    override fun invoke() {
        openHelp(deviceTypeModel.deviceTipsUrl)
    }
}
