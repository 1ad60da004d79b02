/*
 * Immutable record of one gateway access point's settings; the password is nullable, so it may be
 * absent.
 */
package cz.o2.smartbox.core.db.model

import cz.o2.smartbox.core.enums.NetworkType

data class AccessPointModel(
    val gatewayId: String,
    val type: NetworkType,
    val name: String,
    val ssid: String,
    val broadcastSsid: Boolean,
    val enabled: Boolean,
    val is5ghz: Boolean,
    val securityMode: String,
    val password: Password?
)
