/*
 * Camera preview row that pairs a device with its locally stored preview image. The constructor
 * reads the stored file name from AppPreferences under a key built from the device serial and id,
 * then resolves it inside the given directory.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.common.room.db.model.DeviceModel;
import cz.o2.smartbox.image.ImageKeyBuilder;
import cz.o2.smartbox.ui.DiffItem;
import cz.o2.smartbox.utility.AppPreferences;

import java.io.File;
import java.util.Objects;

public class CameraPreviewEntity implements DiffItem {

    private DeviceModel mDeviceModel;
    private File mImageFile;

    /**
     * The lookup happens once here, so a preview saved later is not seen until a new entity is
     * built.
     */
    public CameraPreviewEntity(File filesDir, DeviceModel deviceModel) {
        mDeviceModel = deviceModel;

        final String boxSerial = mDeviceModel.getSerial();
        final String deviceId = mDeviceModel.getId();
        String fileName = AppPreferences.getInstance()
                .getString(ImageKeyBuilder.buildKey(boxSerial, deviceId));
        // With no stored name the image file stays null, and getImageFile returns null.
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

    @Override
    public boolean isContentSame(DiffItem item) {
        if (this == item) {
            return true;
        }
        if (item == null || CameraPreviewEntity.class != item.getClass()) {
            return false;
        }

        CameraPreviewEntity that = (CameraPreviewEntity) item;

        // Only the name, the active flag and the image file count as content, so other changes to
        // the device model don't mark the row as changed.
        return Objects.equals(that.getDeviceModel().getName(), mDeviceModel.getName())
                && that.getDeviceModel().isActive() == mDeviceModel.isActive()
                && Objects.equals(mImageFile, that.mImageFile);
    }

    @Override
    public boolean isItemSame(DiffItem item) {
        if (this == item) {
            return true;
        }
        if (item == null || CameraPreviewEntity.class != item.getClass()) {
            return false;
        }

        CameraPreviewEntity that = (CameraPreviewEntity) item;
        // Objects.equals lets two devices with null ids match.
        return Objects.equals(that.getDeviceModel().getId(), mDeviceModel.getId());
    }
}
