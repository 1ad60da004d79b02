/*
 * Shared base for security rows, holding the camera device list, a root directory and the security
 * state. The state sits in an ObservableField, so a bound view can follow changes made through
 * setSecurityStateEnum. Subclasses read the protected list and directory directly.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.databinding.ObservableField;

import cz.o2.smartbox.common.enums.SecurityStateEnum;
import cz.o2.smartbox.common.room.db.model.CameraDeviceModel;

import java.io.File;
import java.util.List;

public abstract class NewSecurityItemParentItem {

    protected List<CameraDeviceModel> mDeviceModels;

    private final ObservableField<SecurityStateEnum> mSecurityStateEnum = new ObservableField<>();

    protected File mRootDirectory;

    public List<CameraDeviceModel> getDeviceModels() {
        return mDeviceModels;
    }

    public File getRootDirectory() {
        return mRootDirectory;
    }

    public ObservableField<SecurityStateEnum> getSecurityStateEnum() {
        return mSecurityStateEnum;
    }

    /**
     * Returns false for both a null and an empty camera list.
     */
    public boolean hasCameras() {
        return mDeviceModels != null && !mDeviceModels.isEmpty();
    }

    public void setDeviceModels(List<CameraDeviceModel> deviceModels) {
        mDeviceModels = deviceModels;
    }

    public void setRootDirectory(File rootDirectory) {
        mRootDirectory = rootDirectory;
    }

    public void setSecurityStateEnum(SecurityStateEnum securityState) {
        mSecurityStateEnum.set(securityState);
    }
}
