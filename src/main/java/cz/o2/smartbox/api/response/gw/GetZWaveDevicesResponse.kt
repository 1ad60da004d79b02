package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.api.response.gw.device.ZWaveDeviceEntity
import eq.f_2

/**
 * Devices default to null when the status key is absent, which is distinct from an empty list.
 */
data class GetZWaveDevicesResponse(
        @f_2("status") val devices: List<ZWaveDeviceEntity>? = null
)
