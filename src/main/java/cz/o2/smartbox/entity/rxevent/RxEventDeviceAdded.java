/*
 * Mutable wrapper around one ZWaveDeviceEntity; the setter replaces the reference, and neither the
 * constructor nor the setter checks for null.
 */
package cz.o2.smartbox.entity.rxevent;

import cz.o2.smartbox.api.response.gw.device.ZWaveDeviceEntity;

public class RxEventDeviceAdded {
    private ZWaveDeviceEntity mDeviceEntity;

    public RxEventDeviceAdded(ZWaveDeviceEntity deviceEntity) {
        mDeviceEntity = deviceEntity;
    }

    public ZWaveDeviceEntity getDeviceEntity() {
        return mDeviceEntity;
    }

    public void setDeviceEntity(ZWaveDeviceEntity deviceEntity) {
        mDeviceEntity = deviceEntity;
    }
}
