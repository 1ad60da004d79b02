/*
 * Binds the reply's status object to a map of DisplayTemp values keyed by string.
 */
package cz.o2.smartbox.api.response.gw

import com.squareup.moshi.Json

data class GetDisplayTempResponse(
    @Json(name = "status") val temps: Map<String, DisplayTemp>
)
