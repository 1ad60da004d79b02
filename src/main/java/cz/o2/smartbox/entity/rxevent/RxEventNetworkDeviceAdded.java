/*
 * Carries a list of DeviceModel objects; the list is kept as passed, so later changes by the
 * sender show through getNetworkDeviceModels.
 */
package cz.o2.smartbox.entity.rxevent;

import cz.o2.smartbox.common.room.db.model.DeviceModel;

import java.util.List;

public class RxEventNetworkDeviceAdded {
    private List<DeviceModel> mNetworkDeviceModels;

    public RxEventNetworkDeviceAdded(List<DeviceModel> networkDeviceModels) {
        mNetworkDeviceModels = networkDeviceModels;
    }

    public List<DeviceModel> getNetworkDeviceModels() {
        return mNetworkDeviceModels;
    }
}
