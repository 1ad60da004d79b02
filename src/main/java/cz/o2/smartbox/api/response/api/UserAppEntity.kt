package cz.o2.smartbox.api.response.api

import com.squareup.moshi.Json

/**
 * Keys are mapped from snake_case JSON names through @Json. Only globalId, userId and isPhone
 * are non-null, and the optional fields may be absent.
 */
data class UserAppEntity(
    @Json(name = "global_id")
    val globalId: String,
    @Json(name = "user_global_id")
    val userId: String,

    val vendor: String?,
    val model: String?,
    val name: String?,

    @Json(name = "is_phone")
    val isPhone: Boolean,

    @Json(name = "mac_address")
    val macAddress: String?
)
