/*
 * Models a device information reply. The JSON object under "status" is read into a nested
 * StatusEntity whose fields mirror the gateway's keys one to one. Callers go through getStatus()
 * and then the per-field getters, and setters let the same shape be filled by hand. Strings stay
 * null when a key is absent, while the int and boolean fields fall back to 0 and false.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class GetDeviceInfoResponseEntity {

    /**
     * Returns the parsed object or null. Nothing here builds a default StatusEntity, so callers
     * must check before reading fields.
     */
    public StatusEntity getStatus() {
        return status;
    }

    public void setStatus(StatusEntity status) {
        this.status = status;
    }

    @Json(name = "status")
    private StatusEntity status;

    public static class StatusEntity {

        public String getAdditionalHardwareVersion() {
            return AdditionalHardwareVersion;
        }

        public String getAdditionalSoftwareVersion() {
            return AdditionalSoftwareVersion;
        }

        /**
         * String getters return the stored value as is, with no trimming or format checks. Values
         * such as BaseMAC or ExternalIPAddress arrive exactly as the gateway sent them.
         */
        public String getBaseMAC() {
            return BaseMAC;
        }

        public String getCountry() {
            return Country;
        }

        public String getDescription() {
            return Description;
        }

        public String getDeviceStatus() {
            return DeviceStatus;
        }

        public String getEnabledOptions() {
            return EnabledOptions;
        }

        public String getExternalIPAddress() {
            return ExternalIPAddress;
        }

        /**
         * FirstUseDate is kept as the raw string with no date parsing here. Any conversion, and
         * handling of its failure, belongs to the caller.
         */
        public String getFirstUseDate() {
            return FirstUseDate;
        }

        public String getHardwareVersion() {
            return HardwareVersion;
        }

        public String getManufacturer() {
            return Manufacturer;
        }

        public String getManufacturerOUI() {
            return ManufacturerOUI;
        }

        public String getManufacturerURL() {
            return ManufacturerURL;
        }

        public String getModelName() {
            return ModelName;
        }

        public String getModemFirmwareVersion() {
            return ModemFirmwareVersion;
        }

        /**
         * Backed by a primitive int, so a missing "NumberOfReboots" key reads as 0 and cannot be
         * told apart from a real zero. A JSON null or a fractional number for this key makes Moshi
         * fail the whole parse.
         */
        public int getNumberOfReboots() {
            return NumberOfReboots;
        }


        public String getProductClass() {
            return ProductClass;
        }

        public String getProvisioningCode() {
            return ProvisioningCode;
        }

        public String getRescueVersion() {
            return RescueVersion;
        }

        public String getSerialNumber() {
            return SerialNumber;
        }

        public String getSoftwareVersion() {
            return SoftwareVersion;
        }

        public String getSpecVersion() {
            return SpecVersion;
        }

        /**
         * UpTime is an int. A reported value above Integer.MAX_VALUE (2147483647) cannot be held,
         * and Moshi rejects it rather than wrapping, which fails the entire response.
         */
        public int getUpTime() {
            return UpTime;
        }

        /**
         * Also a primitive int, defaulting to 0 when the key is absent.
         */
        public int getVendorConfigFileNumberOfEntries() {
            return VendorConfigFileNumberOfEntries;
        }

        /**
         * The three Occurred flags are primitive booleans. A missing key yields false, so false
         * cannot tell "not reported" from "did not happen".
         */
        public boolean isResetOccurred() {
            return ResetOccurred;
        }

        public boolean isRestoreOccurred() {
            return RestoreOccurred;
        }

        public boolean isUpgradeOccurred() {
            return UpgradeOccurred;
        }

        /**
         * Setters assign the capitalized fields directly. The parameter name differs from the
         * field only in case, so no this prefix is needed to tell them apart.
         */
        public void setAdditionalHardwareVersion(String additionalHardwareVersion) {
            AdditionalHardwareVersion = additionalHardwareVersion;
        }

        public void setAdditionalSoftwareVersion(String additionalSoftwareVersion) {
            AdditionalSoftwareVersion = additionalSoftwareVersion;
        }

        public void setBaseMAC(String baseMAC) {
            BaseMAC = baseMAC;
        }

        public void setCountry(String country) {
            Country = country;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setDeviceStatus(String deviceStatus) {
            DeviceStatus = deviceStatus;
        }

        public void setEnabledOptions(String enabledOptions) {
            EnabledOptions = enabledOptions;
        }

        public void setExternalIPAddress(String externalIPAddress) {
            ExternalIPAddress = externalIPAddress;
        }

        public void setFirstUseDate(String firstUseDate) {
            FirstUseDate = firstUseDate;
        }

        public void setHardwareVersion(String hardwareVersion) {
            HardwareVersion = hardwareVersion;
        }

        public void setManufacturer(String manufacturer) {
            Manufacturer = manufacturer;
        }

        public void setManufacturerOUI(String manufacturerOUI) {
            ManufacturerOUI = manufacturerOUI;
        }

        public void setManufacturerURL(String manufacturerURL) {
            ManufacturerURL = manufacturerURL;
        }

        public void setModelName(String modelName) {
            ModelName = modelName;
        }

        public void setModemFirmwareVersion(String modemFirmwareVersion) {
            ModemFirmwareVersion = modemFirmwareVersion;
        }

        /**
         * Setters for the int and boolean fields take primitives, so a caller cannot store null to
         * mark a value as unknown.
         */
        public void setNumberOfReboots(int numberOfReboots) {
            NumberOfReboots = numberOfReboots;
        }



        public void setProductClass(String productClass) {
            ProductClass = productClass;
        }

        public void setProvisioningCode(String provisioningCode) {
            ProvisioningCode = provisioningCode;
        }

        public void setRescueVersion(String rescueVersion) {
            RescueVersion = rescueVersion;
        }

        public void setResetOccurred(boolean resetOccurred) {
            ResetOccurred = resetOccurred;
        }

        public void setRestoreOccurred(boolean restoreOccurred) {
            RestoreOccurred = restoreOccurred;
        }

        public void setSerialNumber(String serialNumber) {
            SerialNumber = serialNumber;
        }

        public void setSoftwareVersion(String softwareVersion) {
            SoftwareVersion = softwareVersion;
        }

        public void setSpecVersion(String specVersion) {
            SpecVersion = specVersion;
        }

        public void setUpTime(int upTime) {
            UpTime = upTime;
        }

        public void setUpgradeOccurred(boolean upgradeOccurred) {
            UpgradeOccurred = upgradeOccurred;
        }

        public void setVendorConfigFileNumberOfEntries(int vendorConfigFileNumberOfEntries) {
            VendorConfigFileNumberOfEntries = vendorConfigFileNumberOfEntries;
        }

        /**
         * String fields: each is null when its key is missing from the reply, and its getter
         * returns that null unchanged.
         */
        @Json(name = "AdditionalHardwareVersion")
        private String AdditionalHardwareVersion;

        @Json(name = "AdditionalSoftwareVersion")
        private String AdditionalSoftwareVersion;

        @Json(name = "BaseMAC")
        private String BaseMAC;

        @Json(name = "Country")
        private String Country;

        @Json(name = "Description")
        private String Description;

        @Json(name = "DeviceStatus")
        private String DeviceStatus;

        @Json(name = "EnabledOptions")
        private String EnabledOptions;

        @Json(name = "ExternalIPAddress")
        private String ExternalIPAddress;

        @Json(name = "FirstUseDate")
        private String FirstUseDate;

        @Json(name = "HardwareVersion")
        private String HardwareVersion;

        @Json(name = "Manufacturer")
        private String Manufacturer;

        @Json(name = "ManufacturerOUI")
        private String ManufacturerOUI;

        @Json(name = "ManufacturerURL")
        private String ManufacturerURL;

        @Json(name = "ModelName")
        private String ModelName;

        @Json(name = "ModemFirmwareVersion")
        private String ModemFirmwareVersion;

        /**
         * The int and boolean fields from here on use primitive types; see their getters for how
         * absent or null keys behave.
         */
        @Json(name = "NumberOfReboots")
        private int NumberOfReboots;

        @Json(name = "ProductClass")
        private String ProductClass;

        @Json(name = "ProvisioningCode")
        private String ProvisioningCode;

        @Json(name = "RescueVersion")
        private String RescueVersion;

        @Json(name = "ResetOccurred")
        private boolean ResetOccurred;

        @Json(name = "RestoreOccurred")
        private boolean RestoreOccurred;

        @Json(name = "SerialNumber")
        private String SerialNumber;

        @Json(name = "SoftwareVersion")
        private String SoftwareVersion;

        @Json(name = "SpecVersion")
        private String SpecVersion;

        @Json(name = "UpTime")
        private int UpTime;

        @Json(name = "UpgradeOccurred")
        private boolean UpgradeOccurred;

        @Json(name = "VendorConfigFileNumberOfEntries")
        private int VendorConfigFileNumberOfEntries;

    }
}
