package cz.o2.smartbox.api.response.gw.device

import cz.o2.smartbox.core.enums.GwDeviceType
import json.JsonName
import java.util.Date

/**
 * Gateway device record mapped from JSON field names. Only key and name are required; every other
 * field falls back to null, false or 0 when absent. The interfaceName getter prefers the first
 * ULinks entry only when it differs from InterfaceName and starts with "eth" or "wl"; for ULinks
 * ["wl0", "eth1"] with InterfaceName "eth0" it yields "wl0", while ULinks ["br0"] keeps "eth0". An
 * empty or missing ULinks list also keeps InterfaceName, which may itself be null. firmwareVersion
 * uses ApplicationVersion when present, otherwise the SSW software version.
 */
data class GwDeviceEntity (
    @JsonName(name = "Key")
    val key: String,

    @JsonName(name = "Name")
    val name: String,

    @JsonName(name = "DiscoverySource")
    val discoverySource: String? = null,

    @JsonName(name = "DeviceType")
    val deviceType: GwDeviceType? = null,

    @JsonName(name = "Active")
    val isActive: Boolean = false,

    @JsonName(name = "ClientID")
    val clientID: String? = null,

    @JsonName(name = "IPAddress")
    val ipAddress: String? = null,

    @JsonName(name = "PhysAddress")
    val physAddress: String? = null,

    @JsonName(name = "InterfaceName")
    private val _interfaceName: String? = null,

    @JsonName(name = "SSID")
    val ssid: String? = null,

    @JsonName(name = "OperatingFrequencyBand")
    val operatingFrequencyBand: String? = null,

    @JsonName(name = "LastConnection")
    val lastConnection: Date? = null,

    @JsonName(name = "LastChanged")
    val lastChanged: Date? = null,

    @JsonName(name = "Tags")
    val tags: String? = null,

    @JsonName(name = "IPv4Address")
    val ipAddressList: List<IPAddress>? = null,

    @JsonName(name = "SignalStrength")
    val signalStrength: Int = 0,

    @JsonName(name = "Names")
    val nameList: List<DeviceNameEntity>? = null,

    @JsonName(name = "DeviceTypes")
    val deviceTypes: List<DeviceTypeEntity>? = null,

    @JsonName(name = "Stream")
    val streamList: List<StreamEntity>? = null,

    @JsonName(name = "Username")
    val username: String? = null,

    @JsonName(name = "Password")
    val password: String? = null,

    @JsonName(name = "ModelId")
    val modelId: String? = null,

    @JsonName(name = "ULinks")
    val ulinks: List<String>? = null,

    @JsonName(name = "SSW")
    val ssw: SSW? = null,

    @JsonName(name = "ApplicationVersion")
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
