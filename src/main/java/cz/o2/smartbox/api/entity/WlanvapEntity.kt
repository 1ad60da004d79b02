/*
 * Holds one wireless access point's settings as parsed by Moshi, mapping the capitalized JSON keys
 * onto Kotlin properties.
 */
package cz.o2.smartbox.api.entity

import com.squareup.moshi.Json

data class WlanvapEntity(
    @Json(name = "SSID") val sSID: String?,
    @Json(name = "SSIDAdvertisementEnabled") val isSSIDAdvertisementEnabled: Boolean,
    @Json(name = "Security") val security: SecurityEntity?,
    @Json(name = "Enable") val enabled: Boolean?,
    @Json(name = "PersistentEnable") val persistentEnabled: Boolean?
)
