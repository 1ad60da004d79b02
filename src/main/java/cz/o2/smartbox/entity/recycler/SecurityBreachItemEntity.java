/*
 * Backs a list row for a gateway in the breach state, built from a GatewayModel and optionally the
 * camera devices and a root directory kept by the parent class. The constructor picks the
 * displayed state once, getDevice resolves the name of the device that raised the breach, and the
 * two DiffItem methods let a list diff match rows by gateway id and refresh them when the gateway
 * or camera list changes.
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

public class SecurityBreachItemEntity extends NewSecurityItemParentItem implements DiffItem {

    private GatewayModel mGatewayModel;

    public SecurityBreachItemEntity(GatewayModel gatewayModel) {
        mGatewayModel = gatewayModel;
        // LOADING is chosen only when the gateway has a pending load and its reported state is
        // still BREACH; with no pending load, or with a pending load in any other state, the row
        // shows BREACH.
        if (NewSecurityItemLoadingEntity.hasLoadingGW(gatewayModel) &&
                (NewSecurityItemLoadingEntity.getSecurityStateEnum(gatewayModel) == SecurityStateEnum.BREACH
                )) {
            setSecurityStateEnum(SecurityStateEnum.LOADING);
        } else {
            setSecurityStateEnum(SecurityStateEnum.BREACH);
        }
    }

    /**
     * Runs the single-argument constructor first, so the security state is already fixed before
     * the cameras and directory are stored.
     */
    public SecurityBreachItemEntity(GatewayModel gatewayModel, File rootDirectory, List<CameraDeviceModel> cameraDeviceModelList) {
        this(gatewayModel);
        mDeviceModels = cameraDeviceModelList;
        mRootDirectory = rootDirectory;
    }

    /**
     * Falls back in three steps: the breach transducer's name when both the transducer and its
     * name are non-null, then the stored breach device name, then the generic smart box string
     * resource.
     */
    public String getDevice() {
        if (mGatewayModel.getBreachTransducer() != null && DeviceUtils.getDeviceName(mGatewayModel.getBreachTransducer()) != null) {
            return DeviceUtils.getDeviceName(mGatewayModel.getBreachTransducer());
        } else if (mGatewayModel.getBreachDeviceName() != null) {
            return mGatewayModel.getBreachDeviceName();
        } else {
            return ProjectApplication.getInstance().getString(R.string.o2_smart_box);
        }
    }

    @Override
    public boolean isContentSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SecurityBreachItemEntity.class != itemToCompare.getClass()) return false;
        SecurityBreachItemEntity comparator = (SecurityBreachItemEntity) itemToCompare;
        // Content is judged by the gateway and the camera list only, both compared null-safely;
        // the exact class check means a subclass instance never matches.
        if (!Objects.equals(mGatewayModel, comparator.mGatewayModel)) return false;
        return Objects.equals(mDeviceModels, comparator.mDeviceModels);
    }

    @Override
    public boolean isItemSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SecurityBreachItemEntity.class != itemToCompare.getClass()) return false;
        SecurityBreachItemEntity comparator = (SecurityBreachItemEntity) itemToCompare;
        // Row identity is the gateway id, so this expects mGatewayModel and its id to be non-null
        // on this side.
        return mGatewayModel.getId().equals(comparator.mGatewayModel.getId());
    }
}
