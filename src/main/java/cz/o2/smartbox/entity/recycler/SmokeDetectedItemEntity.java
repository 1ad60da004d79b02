/*
 * Backs a list row for a gateway reporting smoke, built from a GatewayModel and optionally the
 * camera devices and root directory held by the parent class. The constructor picks the state
 * once, getDevice names the detecting device, and the DiffItem methods match rows by gateway id
 * and refresh them when the gateway or camera list changes.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.annotation.Nullable;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.enums.SecurityStateEnum;
import cz.o2.smartbox.common.room.db.entity.CameraDeviceModel;
import cz.o2.smartbox.common.room.db.entity.GatewayModel;
import cz.o2.smartbox.entity.NewSecurityItemLoadingEntity;
import cz.o2.smartbox.diff.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class SmokeDetectedItemEntity extends NewSecurityItemParentItem implements DiffItem {

    private GatewayModel mGatewayModel;

    public SmokeDetectedItemEntity(GatewayModel gatewayModel) {
        mGatewayModel = gatewayModel;
        // Any pending load on the gateway shows LOADING, whatever state it reports; only without
        // one does the row show SMOKE.
        if (NewSecurityItemLoadingEntity.hasLoadingGW(gatewayModel)) {
            setSecurityStateEnum(SecurityStateEnum.LOADING);
        } else {
            setSecurityStateEnum(SecurityStateEnum.SMOKE);
        }
    }

    public SmokeDetectedItemEntity(GatewayModel gatewayModel, File rootDirectory, List<CameraDeviceModel> cameraDeviceModelList) {
        // Delegates first, so the state is set before the cameras and directory are stored.
        this(gatewayModel);
        mDeviceModels = cameraDeviceModelList;
        mRootDirectory = rootDirectory;
    }

    /**
     * Falls back in order: the smoke transducer's name when both it and its name are non-null,
     * then the stored smoke device name, then the generic smart box string.
     */
    public String getDevice() {
        if (mGatewayModel.getSmokeTransducer() != null && DeviceUtils.getDeviceName(mGatewayModel.getSmokeTransducer()) != null) {
            return DeviceUtils.getDeviceName(mGatewayModel.getSmokeTransducer());
        } else if (mGatewayModel.getSmokeDeviceName() != null) {
            return mGatewayModel.getSmokeDeviceName();
        } else {
            return ProjectApplication.getInstance().getString(R.string.o2_smart_box);
        }
    }

    @Override
    public boolean isContentSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SmokeDetectedItemEntity.class != itemToCompare.getClass()) return false;
        SmokeDetectedItemEntity comparator = (SmokeDetectedItemEntity) itemToCompare;
        // Only the gateway and camera list decide content, compared null-safely; an exact class
        // match is required.
        if (!Objects.equals(mGatewayModel, comparator.mGatewayModel)) return false;
        return Objects.equals(mDeviceModels, comparator.mDeviceModels);
    }

    @Override
    public boolean isItemSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SmokeDetectedItemEntity.class != itemToCompare.getClass()) return false;
        SmokeDetectedItemEntity comparator = (SmokeDetectedItemEntity) itemToCompare;
        // Identity is the gateway id, which must be non-null on this side.
        return mGatewayModel.getId().equals(comparator.mGatewayModel.getId());
    }

}
