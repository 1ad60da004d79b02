/*
 * Reads a device list that may arrive under either "status" or "ReturnValue", and exposes one of
 * the two through getDevices().
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.api.response.gw.device.GwDeviceEntity;

import java.util.List;

public class GetConnectedDevicesResponseEntity {

    // prefer the "status" list, fall back to "ReturnValue"
    public List<GwDeviceEntity> getDevices() {
        // An empty "status" list counts as absent. The result is null when both keys are missing.
        if(gwDevices != null && !gwDevices.isEmpty()) {
            return gwDevices;
        }
        return apiDevices;
    }
    public void setApiDevices(List<GwDeviceEntity> devices) {
        this.apiDevices = devices;
    }

    public void setGwDevices(List<GwDeviceEntity> devices) {
        this.gwDevices = devices;
    }

    @Json(name = "status")
    private List<GwDeviceEntity> gwDevices;

    @Json(name = "ReturnValue")
    private List<GwDeviceEntity> apiDevices;
}
