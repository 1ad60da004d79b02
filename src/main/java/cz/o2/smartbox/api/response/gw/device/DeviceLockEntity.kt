package cz.o2.smartbox.api.response.gw.device

import com.squareup.moshi.Json
import cz.o2.smartbox.core.enums.gateway.LockType

/**
 * Lock part of a Z-Wave device; state is the gateway's text ("Open", "Closed", "Bolted", ...).
 */
data class DeviceLockEntity(
    @Json(name = "Key") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "Type") val type: LockType? = null,
    @Json(name = "State") val state: String? = null,
    @Json(name = "Reason") val reason: String? = null,
    @Json(name = "Handles") val handles: Int = 0,
    @Json(name = "RemainingTimeout") val remainingTimeout: Long = 0
)
