package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.core.enums.gateway.ZWaveMode
import eq.f_2

/**
 * Mode stays null when the reply omits it or holds a value the enum cannot map.
 */
data class GetZWaveStateResponse(val status: Status?) {
    data class Status(@f_2("Mode") val mode: ZWaveMode?)
}
