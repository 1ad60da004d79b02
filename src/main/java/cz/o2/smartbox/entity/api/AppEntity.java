/*
 * Moshi-mapped description of one app or device: its name, MAC address, model, vendor, whether it
 * is a phone, and two global ids. The JSON side uses snake_case keys, and the @Json annotations
 * map them to camelCase fields. As a result, renaming a Java field leaves the wire format
 * unchanged, but changing an annotation name breaks parsing. Elsewhere the entity is read in bulk
 * through AppEntityResponse.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class AppEntity {
    @Json(name = "name")
    private String name;

    @Json(name = "mac_address")
    private String macAddress;

    @Json(name = "model")
    private String model;

    @Json(name = "vendor")
    private String vendor;

    /**
     * A primitive boolean, so it stays false when the is_phone key is missing from the JSON.
     */
    @Json(name = "is_phone")
    private boolean isPhone;

    @Json(name = "global_id")
    private String globalId;

    @Json(name = "user_global_id")
    private String userGlobalId;

    public String getGlobalId() {
        return globalId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getUserGlobalId() {
        return userGlobalId;
    }

    public String getVendor() {
        return vendor;
    }

    /**
     * The getter name doubles the "is" because it is built from the field name isPhone; callers
     * must use isIsPhone.
     */
    public boolean isIsPhone() {
        return isPhone;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public void setIsPhone(boolean isPhone) {
        this.isPhone = isPhone;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserGlobalId(String userGlobalId) {
        this.userGlobalId = userGlobalId;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
