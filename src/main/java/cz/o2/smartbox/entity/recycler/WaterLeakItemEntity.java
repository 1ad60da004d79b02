/*
 * Represents a water-leak alert for one gateway as a security list row, building on
 * NewSecurityItemParentItem for the security state, camera list and root directory. The short
 * constructor sets only the gateway and the state; the long one delegates to it and then adds the
 * cameras and the directory. getDevice picks a display name from the gateway's device model, then
 * the gateway's stored device name, then a fixed app string, in that order.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.enums.SecurityStateEnum;
import cz.o2.smartbox.common.room.db.model.CameraDeviceModel;
import cz.o2.smartbox.common.room.db.model.GatewayModel;
import cz.o2.smartbox.entity.NewSecurityItemLoadingEntity;
import cz.o2.smartbox.interfaces.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class WaterLeakItemEntity extends NewSecurityItemParentItem implements DiffItem {

    private GatewayModel mGatewayModel;

    /* =============================================================================================
     *  Constructors
     * ============================================================================================*/
    public WaterLeakItemEntity(GatewayModel gatewayModel, File rootDirectory, List<CameraDeviceModel> deviceModels) {
        // Delegating first means the security state is set before the camera list and directory
        // are assigned.
        this(gatewayModel);
        this.mDeviceModels = deviceModels;
        this.mRootDirectory = rootDirectory;
    }

    public WaterLeakItemEntity(GatewayModel gatewayModel) {
        this.mGatewayModel = gatewayModel;
        // check if gw is loading
        if (NewSecurityItemLoadingEntity.hasLoadingGW(gatewayModel)) {
            // LOADING takes the place of WATER_LEAK while NewSecurityItemLoadingEntity reports
            // this gateway as loading; the choice is made once, at construction.
            setSecurityStateEnum(SecurityStateEnum.LOADING);
        } else {
            setSecurityStateEnum(SecurityStateEnum.WATER_LEAK);
        }
    }

    /* =============================================================================================
     *  Public getters and setters
     * ============================================================================================*/
    public GatewayModel getGatewayModel() {
        return mGatewayModel;
    }

    public String getDevice() {
        // DeviceUtils.getName is called twice, once to test for null and once to return the name.
        // When it yields null, the gateway's stored device name is tried next, and then the app's
        // fixed name string.
        if (mGatewayModel.getDeviceModel() != null && DeviceUtils.getName(mGatewayModel.getDeviceModel()) != null) {
            return DeviceUtils.getName(mGatewayModel.getDeviceModel());
        } else if (mGatewayModel.getDeviceName() != null){
            return mGatewayModel.getDeviceName();
        } else {
            return ProjectApplication.getInstance().getString(R.string.o2_smart_box);
        }
    }

    /* =============================================================================================
     *  Override methods
     * ============================================================================================*/
    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem)
            return true;

        if (null != newItem && WaterLeakItemEntity.class == newItem.getClass()) {
            WaterLeakItemEntity waterLeakItemEntity = (WaterLeakItemEntity) newItem;
            // Rows are matched by gateway id only, so each gateway maps to one leak row identity.
            return mGatewayModel.getId().equals(waterLeakItemEntity.mGatewayModel.getId());
        } else {
            return false;
        }
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem)
            return true;

        if (null != newItem && WaterLeakItemEntity.class == newItem.getClass()) {
            WaterLeakItemEntity entity = (WaterLeakItemEntity) newItem;
            // Content covers only the gateway and its camera list; the inherited security state
            // and root directory play no part, so a change in those alone does not rebind the row.
            return Objects.equals(mGatewayModel, entity.mGatewayModel)
                    && Objects.equals(mDeviceModels, entity.mDeviceModels);
        } else {
            return false;
        }
    }
}
