/*
 * One device IPv4 entry; Reserved defaults to false when absent.
 */
package cz.o2.smartbox.api.response.gw.device

import com.squareup.moshi.Json

data class IPAddress(
    @Json(name = "Address")
    val address: String,

    @Json(name = "Reserved")
    val isReserved: Boolean = false
)
