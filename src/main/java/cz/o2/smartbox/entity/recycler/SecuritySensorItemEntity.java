/*
 * Backs a list row for one security sensor: a transducer with an observable active flag and an
 * observable progress flag that bound views can watch. getTitle and getSubtitle derive display
 * text from the transducer, and the user-change flag records whether the last active change came
 * from code.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.room.db.entity.AlarmModel;
import cz.o2.smartbox.common.room.db.entity.TransducerModel;
import cz.o2.smartbox.formatter.AlarmFormatter;
import cz.o2.smartbox.diff.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

public class SecuritySensorItemEntity implements DiffItem {

    private ObservableBoolean mActive = new ObservableBoolean();

    private ObservableBoolean mShowProgress = new ObservableBoolean(false);

    private TransducerModel mTransducerModel;

    /**
     * Starts true; setActive clears it and only setUserChange sets it back, so it stays false
     * after any programmatic update until a caller resets it.
     */
    private boolean mUserChange = true;

    public SecuritySensorItemEntity(TransducerModel transducerModel, boolean active) {
        mTransducerModel = transducerModel;
        mActive.set(active);
    }

    public ObservableBoolean getActive() {
        return mActive;
    }

    public ObservableBoolean getShowProgress() {
        return mShowProgress;
    }

    /**
     * Virtual devices always show the virtual name; otherwise a transducer with any lock shows the
     * lock string, one without locks shows its first alarm formatted, and one with neither locks
     * nor alarms returns null.
     */
    public String getSubtitle() {
        if (DeviceUtils.isVirtualDevice(mTransducerModel)) {
            return ProjectApplication.getInstance().getString(R.string.virtual_device_name);
        } else if (mTransducerModel.getLocks().isEmpty()) {
            if (!mTransducerModel.getAlarms().isEmpty()) {
                // The first alarm in the list is the only one shown, cast to AlarmModel before
                // formatting.
                return AlarmFormatter.format((AlarmModel) mTransducerModel.getAlarms().get(0));
            } else {
                return null;
            }
        } else {
            return ProjectApplication.getInstance().getString(R.string.lock_lock);
        }
    }

    public String getTitle() {
        if (DeviceUtils.isVirtualDevice(mTransducerModel)) {
            return ProjectApplication.getInstance().getString(R.string.virtual_device_name);
        } else {
            return DeviceUtils.getDeviceName(mTransducerModel);
        }
    }

    public TransducerModel getTransducerModel() {
        return mTransducerModel;
    }

    @Override
    public boolean isContentSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SecuritySensorItemEntity.class != itemToCompare.getClass()) return false;
        SecuritySensorItemEntity that = (SecuritySensorItemEntity) itemToCompare;
        // Compares transducer, active holder and progress holder in turn, each null-safe, and
        // stops at the first difference.
        if (mTransducerModel != null ? !mTransducerModel.equals(that.mTransducerModel) : that.mTransducerModel != null)
            return false;
        if (mActive != null ? !mActive.equals(that.mActive) : that.mActive != null) return false;
        return mShowProgress != null ? mShowProgress.equals(that.mShowProgress) : that.mShowProgress == null;
    }

    @Override
    public boolean isItemSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SecuritySensorItemEntity.class != itemToCompare.getClass()) return false;
        SecuritySensorItemEntity that = (SecuritySensorItemEntity) itemToCompare;
        // Identity is the transducer id, which must be non-null on this side.
        return mTransducerModel.getId().equals(that.getTransducerModel().getId());
    }

    public boolean isUserChange() {
        return mUserChange;
    }

    /**
     * Marks the change as not made by the user before updating the observable, so a listener
     * reacting to the new value already sees isUserChange as false.
     */
    public void setActive(boolean active) {
        setUserChange(false);
        mActive.set(active);
    }

    public void setShowProgress(boolean showProgress) {
        mShowProgress.set(showProgress);
    }

    public void setUserChange(boolean userChange) {
        mUserChange = userChange;
    }


}
