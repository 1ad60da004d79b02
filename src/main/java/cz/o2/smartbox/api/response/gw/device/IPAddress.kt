package cz.o2.smartbox.api.response.gw.device

import json.JsonName

/**
 * One IPv4 entry of a device; isReserved is false when omitted.
 */
data class IPAddress(
    @JsonName(name = "Address")
    val address: String,

    @JsonName(name = "Reserved")
    val isReserved: Boolean = false
)
