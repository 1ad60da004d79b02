/*
 * Adapts a camera device and its streams into a list row. Stream states become a localized status
 * text, and the device's active flag becomes an alert flag. Identity follows the device id, while
 * content covers the whole device model and the stream list.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.room.db.model.CameraDeviceModel;
import cz.o2.smartbox.common.room.db.model.DeviceModel;
import cz.o2.smartbox.common.room.db.model.StreamModel;
import cz.o2.smartbox.ui.DiffItem;

import java.util.List;
import java.util.Objects;

public class CameraItemEntity implements DiffItem {

    private static final String PLAYING_STATE = "Playing";

    private DeviceModel mNetworkDeviceModel;
    private List<StreamModel> mStreamModels;

    public CameraItemEntity(CameraDeviceModel cameraDeviceModel) {
        mNetworkDeviceModel = cameraDeviceModel.getDeviceModel();
        mStreamModels = cameraDeviceModel.getStreamModels();
    }

    public String getName() {
        return mNetworkDeviceModel.getName();
    }

    public DeviceModel getNetworkDeviceModel() {
        return mNetworkDeviceModel;
    }

    /**
     * Returns the playing text if any stream's state equals "Playing" exactly, which is
     * case-sensitive. A null or empty list, or no match, gives the error text. Each stream's state
     * must be non-null.
     */
    public String getState() {
        if (mStreamModels != null) {
            for (StreamModel model : mStreamModels) {
                if (model.getState().equals(PLAYING_STATE))
                    return ProjectApplication.getContext().getString(R.string.camera_state_playing);
            }
        }
        return ProjectApplication.getContext().getString(R.string.camera_state_error);
    }

    public boolean hasAlert() {
        return !mNetworkDeviceModel.isActive();
    }

    @Override
    public boolean isContentSame(DiffItem item) {
        if (this == item) return true;
        if (item == null || CameraItemEntity.class != item.getClass()) return false;

        CameraItemEntity that =  (CameraItemEntity) item;

        // List equality compares streams element by element in order, so a reordered stream list
        // counts as changed content.
        return Objects.equals(mNetworkDeviceModel, that.mNetworkDeviceModel)
                && Objects.equals(mStreamModels, that.mStreamModels);
    }

    @Override
    public boolean isItemSame(DiffItem item) {
        if (this == item) return true;
        if (item == null || CameraItemEntity.class != item.getClass()) return false;

        CameraItemEntity that = (CameraItemEntity) item;
        // Both device models and this id must be non-null.
        return mNetworkDeviceModel.getId().equals(that.mNetworkDeviceModel.getId());
    }
}
