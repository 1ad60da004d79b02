/*
 * Describes one gateway as parsed from JSON, with @Json annotations mapping snake_case keys onto
 * camelCase properties.
 */
package cz.o2.smartbox.api.response.api

import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.enums.GatewayModelType
import com.squareup.moshi.Json

/**
 * Only globalId, publicKey, blacklisted, suspended and country are non-null; gatewayGroupId has no
 * annotation, so its key matches the property name.
 */
data class GatewayResponse(
    @Json(name = "global_id")        val globalId: String,
    @Json(name = "mac_address")      val macAddress: String?,
    val vendor: String?,
    val model: GatewayModelType?,
    val name: String?,
    val icon: BoxIconType?,
    @Json(name = "first_connect")    val firstConnect: String?,
    @Json(name = "public_key")       val publicKey: String,
    val blacklisted: Boolean,
    val suspended: Boolean,
    val country: String,
    val gatewayGroupId: Int?
)
