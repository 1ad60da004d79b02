/*
 * Turns opening a device type's tips URL into a plain () -> Unit; the URL is read at each invoke.
 */
package cz.o2.smartbox.camera.detail.ui

import cz.o2.smartbox.core.db.model.DeviceTypeModel

internal class CameraDetailContentOpenHelpAction(
    private val openHelp: (String) -> Unit,
    private val deviceTypeModel: DeviceTypeModel
) : () -> Unit {
    override fun invoke() = openHelp(deviceTypeModel.deviceTipsUrl)
}
