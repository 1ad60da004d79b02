package cz.o2.smartbox.api.response.gw

import eq.f_2

/**
 * Addresses are set after construction, so staticAddresses may remain null.
 */
class GetStaticIPResponse {
    @f_2(name = "status")
    var staticAddresses: List<StaticIPAddressParameter>? = null

    data class StaticIPAddressParameter(
        @f_2(name = "MACAddress") val macAddress: String,
        @f_2(name = "IPAddress") var ipAddress: String
    )
}
