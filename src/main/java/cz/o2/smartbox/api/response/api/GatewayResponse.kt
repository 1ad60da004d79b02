package cz.o2.smartbox.api.response.api

import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.enums.GatewayModelType
import eq.f_2

/**
 * Gateway record; globalId, publicKey, country and the two flags are non-null, while descriptive
 * fields like model, icon and name may be null and need fallbacks.
 */
data class GatewayResponse(
    @f_2(name = "global_id")        val globalId: String,
    @f_2(name = "mac_address")      val macAddress: String?,
    val vendor: String?,
    val model: GatewayModelType?,
    val name: String?,
    val icon: BoxIconType?,
    @f_2(name = "first_connect")    val firstConnect: String?,
    @f_2(name = "public_key")       val publicKey: String,
    val blacklisted: Boolean,
    val suspended: Boolean,
    val country: String,
    val gatewayGroupId: Int?
)
