/*
 * Moshi-mapped wrapper whose JSON "payload" object becomes a ZWaveDeviceEntity, read and written
 * through one getter and setter.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.api.response.gw.device.ZWaveDeviceEntity;

public class TransducerResponseDataEntity {
    /**
     * Stays null when the JSON has no "payload" key.
     */
    @Json(name = "payload") private ZWaveDeviceEntity mDeviceEntity;

    public ZWaveDeviceEntity getDeviceEntity() {
        return mDeviceEntity;
    }

    public void setDeviceEntity(ZWaveDeviceEntity deviceEntity) {
        this.mDeviceEntity = deviceEntity;
    }
}
