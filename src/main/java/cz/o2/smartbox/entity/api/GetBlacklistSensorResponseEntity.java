/*
 * Response describing one blacklisted sensor: the device name and its package type id and name.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class GetBlacklistSensorResponseEntity {
    @Json(name = "deviceName") private String deviceName;
    /**
     * A primitive int, so it is 0 when packageTypeId is missing.
     */
    @Json(name = "packageTypeId") private int packageTypeId;
    @Json(name = "packageTypeName") private String packageTypeName;

    public String getDeviceName() {
        return deviceName;
    }

    public int getPackageTypeId() {
        return packageTypeId;
    }

    public String getPackageTypeName() {
        return packageTypeName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPackageTypeId(int packageTypeId) {
        this.packageTypeId = packageTypeId;
    }

    public void setPackageTypeName(String packageTypeName) {
        this.packageTypeName = packageTypeName;
    }
}
