/*
 * Response listing user devices: Moshi reads the JSON array "apps" into a list of UserDeviceModel.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.room.db.model.UserDeviceModel;

import java.util.List;

public class UserDevicesResponseEntity {

    /**
     * Stays null if "apps" is absent.
     */
    @Json(name = "apps") private List<UserDeviceModel> devices;

    public List<UserDeviceModel> getDevices() {
        return devices;
    }

    public void setDevices(List<UserDeviceModel> devices) {
        this.devices = devices;
    }
}
