package cz.o2.smartbox.api.response.gw

import eq.f_2

/**
 * The temperature map is read from the "status" key, keyed by string.
 */
data class GetDisplayTempResponse(
    @f_2(name = "status") val temps: Map<String, DisplayTemp>
)
