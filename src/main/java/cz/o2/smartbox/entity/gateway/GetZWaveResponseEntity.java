/*
 * Moshi model whose "status" array decodes into a list of ZWaveDeviceEntity; the list is null if
 * the key is missing.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.api.response.gw.device.ZWaveDeviceEntity;

import java.util.List;

public class GetZWaveResponseEntity {

    @Json(name = "status")
    private List<ZWaveDeviceEntity> devices;

    public List<ZWaveDeviceEntity> getDevices() {
        return devices;
    }

    public void setDevices(List<ZWaveDeviceEntity> devices) {
        this.devices = devices;
    }
}
