/*
 * Wraps one alarm record for a list row, deriving its icon, label and value text from the
 * AlarmModel and keeping an observable animation flag for data binding. getDrawable and getValue
 * split the display: door detectors are shown only through a lock icon, other types through
 * formatted text. Content equality delegates to AlarmModel.equals and identity to the model id.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.enums.gateway.AlarmTypeEnum;
import cz.o2.smartbox.common.room.db.model.AlarmModel;
import cz.o2.smartbox.helper.AlarmFormatter;
import cz.o2.smartbox.ui.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

public class AlarmItemDetailEntity implements DiffItem {

    /**
     * One shared observable instance; setAnimate changes its value and never replaces it, so
     * bindings keep observing the same object.
     */
    private final ObservableBoolean mAnimate = new ObservableBoolean(false);
    private AlarmModel mAlarmModel;

    public AlarmItemDetailEntity(AlarmModel alarmModel) {
        mAlarmModel = alarmModel;
    }

    public AlarmModel getAlarmModel() {
        return mAlarmModel;
    }

    public ObservableBoolean getAnimate() {
        return mAnimate;
    }

    /**
     * Checks run in order. A null type gives no icon, and a tamper alarm with value 1 gives the
     * alert icon. A door detector gives the locked icon for 0 and the unlocked icon for 1.
     * Anything else, such as a door value of 2, returns null.
     */
    public Drawable getDrawable() {
        if (mAlarmModel.getType() == null) {
            return null;
        }
        if (getTampered()) {
            return DeviceUtils.getDrawable(ProjectApplication.getContext(), R.drawable.ic_alert);
        }
        if (mAlarmModel.getType() == AlarmTypeEnum.DOOR_DETECTOR) {
            if (mAlarmModel.getValue() == 0) {
                return DeviceUtils.getDrawable(
                        ProjectApplication.getContext(),
                        R.drawable.ic_locked_lock
                );
            } else if (mAlarmModel.getValue() == 1) {
                return DeviceUtils.getDrawable(
                        ProjectApplication.getContext(),
                        R.drawable.ic_unlocked_lock
                );
            }
        }
        return null;
    }

    public boolean getTampered() {
        // Needs both the tamper type and a value of exactly 1, so a tamper value of 0 or 2 is not
        // tampered.
        return mAlarmModel.getType() == AlarmTypeEnum.TAMPER && mAlarmModel.getValue() == 1;
    }

    public String getTypeName() {
        return AlarmFormatter.getTypeName(mAlarmModel);
    }

    public String getValue() {
        // Door detectors get no text because getDrawable shows their state. A null type also
        // yields null.
        if (mAlarmModel.getType() == null || mAlarmModel.getType() == AlarmTypeEnum.DOOR_DETECTOR) {
            return null;
        }
        return AlarmFormatter.formatValue(mAlarmModel.getType(), mAlarmModel.getValue());
    }

    @Override
    public boolean isContentSame(DiffItem item) {
        if (this == item) return true;
        if (item == null || AlarmItemDetailEntity.class != item.getClass()) return false;

        AlarmItemDetailEntity other = (AlarmItemDetailEntity) item;
        return mAlarmModel != null
                ? mAlarmModel.equals(other.getAlarmModel())
                : other.getAlarmModel() == null;
    }

    @Override
    public boolean isItemSame(DiffItem item) {
        if (this == item) return true;
        if (item == null || AlarmItemDetailEntity.class != item.getClass()) return false;

        AlarmItemDetailEntity other = (AlarmItemDetailEntity) item;
        // Both models and this model's id must be non-null, or this throws.
        return mAlarmModel.getId().equals(other.getAlarmModel().getId());
    }

    public void setAnimate(boolean animate) {
        mAnimate.set(animate);
    }
}
