package cz.o2.smartbox.api.response.gw.device

import eq.f_2

/**
 * Represents firmware status.
 *
 * @property [softwareVersion] Version of the firmware
 * @property [state] Status of the firmware
 */
data class SSW(
    @f_2(name = "SoftwareVersion") val softwareVersion: String? = null,
    @f_2(name = "State") val state: String? = null
)
