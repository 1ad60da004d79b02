package cz.o2.smartbox.api.response.gw

import json.JsonName

/**
 * Deserialized gateway reply to a device-info request; the whole payload sits under the single
 * status object.
 */
class GetDeviceInfoResponse(
    val status: StatusEntity
) {
    data class StatusEntity(
        @JsonName(name = "Manufacturer") val manufacturer: String?,
        @JsonName(name = "ManufacturerOUI") val manufacturerOUI: String?,
        @JsonName(name = "ModelName") val modelName: String?,
        @JsonName(name = "Description") val description: String?,
        @JsonName(name = "ProductClass") val productClass: String?,
        @JsonName(name = "SerialNumber") val serialNumber: String?,
        @JsonName(name = "HardwareVersion") val hardwareVersion: String?,
        @JsonName(name = "RescueVersion") val rescueVersion: String?,
        @JsonName(name = "ModemFirmwareVersion") val modemFirmwareVersion: String?,
        @JsonName(name = "EnabledOptions") val enabledOptions: String?,
        @JsonName(name = "AdditionalHardwareVersion") val additionalHardwareVersion: String?,
        @JsonName(name = "AdditionalSoftwareVersion") val additionalSoftwareVersion: String?,
        @JsonName(name = "SpecVersion") val specVersion: String?,
        @JsonName(name = "ProvisioningCode") val provisioningCode: String?,
        @JsonName(name = "UpTime") val upTime: Long?,
        @JsonName(name = "FirstUseDate") val firstUseDate: String?,
        @JsonName(name = "ManufacturerURL") val manufacturerURL: String?,
        @JsonName(name = "Country") val country: String?,
        @JsonName(name = "ExternalIPAddress") val externalIPAddress: String?,
        @JsonName(name = "DeviceStatus") val deviceStatus: String?,
        @JsonName(name = "NumberOfReboots") val numberOfReboots: Int?,
        @JsonName(name = "UpgradeOccurred") val upgradeOccurred: Boolean?,
        @JsonName(name = "ResetOccurred") val resetOccurred: Boolean?,
        @JsonName(name = "RestoreOccurred") val restoreOccurred: Boolean?,
        @JsonName(name = "BaseMAC") val baseMAC: String,
        @JsonName(name = "SoftwareVersion") val softwareVersion: String
    )
}
