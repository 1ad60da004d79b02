/*
 * Describes one port by name, with trusted and status flags read from JSON.
 */
package cz.o2.smartbox.api.response.gw

import com.squareup.moshi.Json

data class TrustedPort(
        @Json(name = "Name") val name: String,
        @Json(name = "Trusted") val trusted: Boolean,
        @Json(name = "Status") val status: Boolean
)
