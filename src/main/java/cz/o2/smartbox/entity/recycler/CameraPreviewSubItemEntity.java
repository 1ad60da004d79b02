/*
 * Holds a camera device and its stored preview image file, with no list diffing. The file is found
 * once in the constructor from the name stored in AppPreferences under a key built from the device
 * serial and id.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.common.room.db.model.DeviceModel;
import cz.o2.smartbox.image.ImageKeyBuilder;
import cz.o2.smartbox.utility.AppPreferences;

import java.io.File;

public class CameraPreviewSubItemEntity {

    private DeviceModel mDeviceModel;
    private File mImageFile;

    public CameraPreviewSubItemEntity(File filesDir, DeviceModel deviceModel) {
        mDeviceModel = deviceModel;

        final String boxSerial = mDeviceModel.getSerial();
        final String deviceId = mDeviceModel.getId();
        String fileName = AppPreferences.getInstance()
                .getString(ImageKeyBuilder.buildKey(boxSerial, deviceId));
        // No stored name leaves the file null.
        if (fileName != null) {
            mImageFile = new File(filesDir, fileName);
        }
    }

    public DeviceModel getDeviceModel() {
        return mDeviceModel;
    }

    public File getImageFile() {
        return mImageFile;
    }

    public String getName() {
        return mDeviceModel.getName();
    }

    public boolean isActive() {
        return mDeviceModel.isActive();
    }
}
