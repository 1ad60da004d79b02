/*
 * Pairs a JSON Key string with its Use value, read as a DisplayTempUsage.
 */
package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.core.enums.DisplayTempUsage

import com.squareup.moshi.Json

data class DisplayTemp(
        @Json(name = "Key")
        val key: String,
        @Json(name = "Use")
        val usage: DisplayTempUsage
)
