/*
 * Holds the device type shown on the intro screen; it is null until loaded.
 */
package cz.o2.smartbox.pair.device.intro.viewmodel

import cz.o2.smartbox.core.db.model.DeviceTypeModel

data class DeviceToPairIntroViewState(
    val deviceToPair: DeviceTypeModel? = null
)
