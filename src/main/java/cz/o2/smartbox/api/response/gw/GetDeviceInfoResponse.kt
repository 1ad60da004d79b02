/*
 * Defines the shape of a gateway's device-info reply so that Moshi can turn its JSON into Kotlin
 * objects. The outer object holds a single status object, and the @Json names map that object's
 * PascalCase keys onto camelCase properties.
 */
package cz.o2.smartbox.api.response.gw

import com.squareup.moshi.Json

class GetDeviceInfoResponse(
    val status: StatusEntity
) {
    /**
     * Every property except baseMAC and softwareVersion is nullable, so callers must handle absent
     * values. upTime is a Long and numberOfReboots an Int, so JSON numbers must fit those ranges.
     * As a data class, it makes two entities with equal fields compare equal.
     */
    data class StatusEntity(
        @Json(name = "Manufacturer") val manufacturer: String?,
        @Json(name = "ManufacturerOUI") val manufacturerOUI: String?,
        @Json(name = "ModelName") val modelName: String?,
        @Json(name = "Description") val description: String?,
        @Json(name = "ProductClass") val productClass: String?,
        @Json(name = "SerialNumber") val serialNumber: String?,
        @Json(name = "HardwareVersion") val hardwareVersion: String?,
        @Json(name = "RescueVersion") val rescueVersion: String?,
        @Json(name = "ModemFirmwareVersion") val modemFirmwareVersion: String?,
        @Json(name = "EnabledOptions") val enabledOptions: String?,
        @Json(name = "AdditionalHardwareVersion") val additionalHardwareVersion: String?,
        @Json(name = "AdditionalSoftwareVersion") val additionalSoftwareVersion: String?,
        @Json(name = "SpecVersion") val specVersion: String?,
        @Json(name = "ProvisioningCode") val provisioningCode: String?,
        @Json(name = "UpTime") val upTime: Long?,
        @Json(name = "FirstUseDate") val firstUseDate: String?,
        @Json(name = "ManufacturerURL") val manufacturerURL: String?,
        @Json(name = "Country") val country: String?,
        @Json(name = "ExternalIPAddress") val externalIPAddress: String?,
        @Json(name = "DeviceStatus") val deviceStatus: String?,
        @Json(name = "NumberOfReboots") val numberOfReboots: Int?,
        @Json(name = "UpgradeOccurred") val upgradeOccurred: Boolean?,
        @Json(name = "ResetOccurred") val resetOccurred: Boolean?,
        @Json(name = "RestoreOccurred") val restoreOccurred: Boolean?,
        @Json(name = "BaseMAC") val baseMAC: String,
        @Json(name = "SoftwareVersion") val softwareVersion: String
    )
}
