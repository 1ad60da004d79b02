/*
 * Carries one MAC address, which Moshi serializes under the mac_address key.
 */
package cz.o2.smartbox.api.request.api

import com.squareup.moshi.Json

data class SetMacRequest(
    @Json(name = "mac_address")
    val macAddress: String,
)
