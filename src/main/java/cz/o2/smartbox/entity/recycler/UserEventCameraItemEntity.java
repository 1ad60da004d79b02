/*
 * Pairs an event with the camera it came from as a list row, with a mutable last-in-list flag. The
 * camera is compared only by its device id, not as a whole model. The last flag enters only the
 * content check, so moving a row to or from the end of the list rebinds it without making it a new
 * item.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.common.room.db.model.CameraDeviceModel;
import cz.o2.smartbox.common.room.db.model.EventModel;
import cz.o2.smartbox.interfaces.DiffItem;

import java.util.Objects;

public class UserEventCameraItemEntity implements DiffItem {

    /**
     * Changed only through setLast and false until then.
     */
    private boolean mIsLast = false;
    private EventModel mEventModel;
    private CameraDeviceModel mCamera;

    /* =============================================================================================
     *  Constructors
     * ============================================================================================*/
    public UserEventCameraItemEntity(EventModel eventModel, CameraDeviceModel camera) {
        mEventModel = eventModel;
        mCamera = camera;
    }

    /* =============================================================================================
     *  Public getters and setters
     * ============================================================================================*/
    public EventModel getEventModel() {
        return mEventModel;
    }

    public CameraDeviceModel getCamera() {
        return mCamera;
    }

    /**
     * Reads through the camera's device model, so both the camera and its device must be non-null.
     */
    public String getCameraName() {
        return mCamera.getDevice().getName();
    }

    public boolean isLast() {
        return mIsLast;
    }

    public void setLast(boolean last) {
        mIsLast = last;
    }

    /* =============================================================================================
     *  Override methods
     * ============================================================================================*/
    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem)
            return true;

        if (null != newItem && UserEventCameraItemEntity.class == newItem.getClass()) {
            UserEventCameraItemEntity entity = (UserEventCameraItemEntity) newItem;
            // Objects.equals lets a null event on both sides count as equal, but mCamera and its
            // device are dereferenced directly and must be present on both entities.
            return Objects.equals(mEventModel, entity.mEventModel)
                    && Objects.equals(mCamera.getDevice().getId(), entity.mCamera.getDevice().getId());
        } else {
            return false;
        }
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem)
            return true;

        if (null != newItem && UserEventCameraItemEntity.class == newItem.getClass()) {
            UserEventCameraItemEntity entity = (UserEventCameraItemEntity) newItem;
            // The boolean check runs first and short-circuits the model comparisons when the flags
            // differ.
            return mIsLast == entity.mIsLast
                    && Objects.equals(mEventModel, entity.mEventModel)
                    && Objects.equals(mCamera.getDevice().getId(), entity.mCamera.getDevice().getId());
        } else {
            return false;
        }
    }
}
