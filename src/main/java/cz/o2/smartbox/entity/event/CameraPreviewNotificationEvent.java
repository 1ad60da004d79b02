/*
 * Wraps a DeviceModel so it can travel as a RecyclerViewEvent; the device is read through
 * getDeviceModel, not through getRecyclerViewItem, which returns null.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.common.room.db.model.DeviceModel;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class CameraPreviewNotificationEvent implements RecyclerViewEvent {

    /**
     * Set once by the constructor and never replaced; a null argument is stored as given.
     */
    private DeviceModel mDeviceModel;

    public CameraPreviewNotificationEvent(DeviceModel deviceModel) {
        this.mDeviceModel = deviceModel;
    }

    public static CameraPreviewNotificationEvent newInstance(DeviceModel deviceModel) {
        return new CameraPreviewNotificationEvent(deviceModel);
    }

    public DeviceModel getDeviceModel() {
        return mDeviceModel;
    }

    @Override public DiffItem getRecyclerViewItem() {
        return null;
    }
}
