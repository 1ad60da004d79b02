/*
 * Describes one device as the gateway's JSON reports it, mapped by Moshi through the @Json names
 * onto constructor properties. Only Key and Name are required. Every other property is nullable or
 * defaulted, so an absent key yields null, false or 0. The raw interface and version fields are
 * not read directly: interfaceName and firmwareVersion derive those values again on each access.
 */
package cz.o2.smartbox.api.response.gw.device

import cz.o2.smartbox.core.enums.GwDeviceType
import com.squareup.moshi.Json
import java.util.Date

/**
 * interfaceName checks only the first ULinks entry. With ULinks ["wl0"] and InterfaceName "eth0"
 * it returns "wl0". With ["eth0"] or ["lan1"] it returns "eth0", because the first entry either
 * equals the raw name or fails validInterface. Null or empty ULinks also return the raw name.
 * firmwareVersion uses SSW only when ApplicationVersion is null.
 */
data class GwDeviceEntity (
    @Json(name = "Key")
    val key: String,

    @Json(name = "Name")
    val name: String,

    @Json(name = "DiscoverySource")
    val discoverySource: String? = null,

    @Json(name = "DeviceType")
    val deviceType: GwDeviceType? = null,

    @Json(name = "Active")
    val isActive: Boolean = false,

    @Json(name = "ClientID")
    val clientID: String? = null,

    @Json(name = "IPAddress")
    val ipAddress: String? = null,

    @Json(name = "PhysAddress")
    val physAddress: String? = null,

    @Json(name = "InterfaceName")
    private val _interfaceName: String? = null,

    @Json(name = "SSID")
    val ssid: String? = null,

    @Json(name = "OperatingFrequencyBand")
    val operatingFrequencyBand: String? = null,

    @Json(name = "LastConnection")
    val lastConnection: Date? = null,

    @Json(name = "LastChanged")
    val lastChanged: Date? = null,

    @Json(name = "Tags")
    val tags: String? = null,

    @Json(name = "IPv4Address")
    val ipAddressList: List<IPAddress>? = null,

    @Json(name = "SignalStrength")
    val signalStrength: Int = 0,

    @Json(name = "Names")
    val nameList: List<DeviceNameEntity>? = null,

    @Json(name = "DeviceTypes")
    val deviceTypes: List<DeviceTypeEntity>? = null,

    @Json(name = "Stream")
    val streamList: List<StreamEntity>? = null,

    @Json(name = "Username")
    val username: String? = null,

    @Json(name = "Password")
    val password: String? = null,

    @Json(name = "ModelId")
    val modelId: String? = null,

    @Json(name = "ULinks")
    val ulinks: List<String>? = null,

    @Json(name = "SSW")
    val ssw: SSW? = null,

    @Json(name = "ApplicationVersion")
    val applicationVersion: String? = null
) {
    // either the simple `InterfaceName` or the first value from `ULinks` if it differs and is a valid interface
    val interfaceName
        get() = ulinks
            ?.takeIf { it.isNotEmpty() }
            ?.let { it[0].takeIf { firstUlink -> firstUlink != _interfaceName && firstUlink.validInterface() } }
            ?: _interfaceName

    // either the simple `applicationVersion` or the version from `SSW`
    val firmwareVersion
        get() = applicationVersion ?: ssw?.softwareVersion
}
