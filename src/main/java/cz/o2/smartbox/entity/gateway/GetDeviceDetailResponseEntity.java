/*
 * Reads a single device object from the reply's "status" key. getDevice() returns null when that
 * key is absent.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.api.response.gw.device.GwDeviceEntity;

public class GetDeviceDetailResponseEntity extends BaseGatewayResponseEntity {

    public GwDeviceEntity getDevice() {
        return device;
    }

    public void setDevice(GwDeviceEntity device) {
        this.device = device;
    }

    @Json(name = "status")
    private GwDeviceEntity device;
}
