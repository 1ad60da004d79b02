/*
 * Reads a device list from "status". getGwDeviceEntity() returns a match only when it is
 * unambiguous.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.api.response.gw.device.GwDeviceEntity;

import java.util.List;

public class GetDeviceMACResponseEntity extends BaseGatewayResponseEntity {

    public List<GwDeviceEntity> getDevices() {
        return devices;
    }

    public GwDeviceEntity getGwDeviceEntity() {

        // Exactly one device is required. A null list, an empty list, or two or more entries all
        // yield null.
        if((devices != null) && (devices.size() == 1)) {
            return devices.get(0);
        }
        else
        {
            return null;
        }
    }

    public void setDevices(List<GwDeviceEntity> devices) {
        this.devices = devices;
    }

    @Json(name = "status")
    private List<GwDeviceEntity> devices;

}
