package cz.o2.smartbox.api.response.api

import json.JsonName

/**
 * Keys are mapped from snake_case JSON names through JsonName. Only globalId, userId and isPhone
 * are non-null, and the optional fields may be absent.
 */
data class UserAppEntity(
    @JsonName(name = "global_id")
    val globalId: String,
    @JsonName(name = "user_global_id")
    val userId: String,

    val vendor: String?,
    val model: String?,
    val name: String?,

    @JsonName(name = "is_phone")
    val isPhone: Boolean,

    @JsonName(name = "mac_address")
    val macAddress: String?
)
