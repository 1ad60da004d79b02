/*
 * Moshi model of a backup modem's settings and state: access credentials and PIN fields are
 * strings, the remaining PIN attempts are an int, and the connection status is an enum.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.core.enums.gateway.LteBackupStatus;

public class LteBackupConfig {
    @Json(name = "APN")
    private String apn;
    /**
     * This is preset to NOT_PRESENT, so getConnectionStatus returns a value rather than null for a
     * new instance. Decoding a reply that lacks the key keeps this value through the default
     * constructor.
     */
    @Json(name = "ConnectionStatus")
    private LteBackupStatus connectionStatus = LteBackupStatus.NOT_PRESENT;
    @Json(name = "Manufacturer")
    private String manufacturer;
    @Json(name = "Password")
    private String password;
    @Json(name = "PINCode")
    private String pinCode;
    /**
     * This is a primitive int, so an absent "PinRetryCount" reads as 0, which cannot be told apart
     * from a reported count of zero.
     */
    @Json(name = "PinRetryCount")
    private int pinRetryCount;
    @Json(name = "Username")
    private String username;

    public String getApn() {
        return apn;
    }

    public LteBackupStatus getConnectionStatus() {
        return connectionStatus;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getPassword() {
        return password;
    }

    public String getPinCode() {
        return pinCode;
    }

    public int getPinRetryCount() {
        return pinRetryCount;
    }

    public String getUsername() {
        return username;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public void setConnectionStatus(LteBackupStatus connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPinRetryCount(int pinRetryCount) {
        this.pinRetryCount = pinRetryCount;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
