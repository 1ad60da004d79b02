/*
 * Reports reboot success from either a "status" or "ReturnValue" field.
 */
package cz.o2.smartbox.api.response.gw

import com.squareup.moshi.Json

data class RebootResponse(val status: Boolean? = null,
                          @Json(name = "ReturnValue") val returnValue: Boolean? = null
) {
    /**
     * Checks status first, then returnValue; false when both are null.
     */
    val resolvedStatus: Boolean
        get() = status ?: returnValue ?: false
}
