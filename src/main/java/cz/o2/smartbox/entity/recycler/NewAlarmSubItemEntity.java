/*
 * Sensor sub-row backed by an alarm model, adding an alert flag set from outside and a state icon
 * for smoke and door alarms. Name and value text come from AlarmFormatter, and the value is left
 * out when the row is inactive.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.Drawable;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.enums.gateway.AlarmTypeEnum;
import cz.o2.smartbox.common.room.db.model.AlarmModel;
import cz.o2.smartbox.formatter.AlarmFormatter;
import cz.o2.smartbox.utility.DeviceUtils;

@SuppressWarnings("WeakerAccess")
public class NewAlarmSubItemEntity extends NewSensorSubItem {

    private AlarmModel mAlarmModel;
    private boolean mIsAlert = false;

    public NewAlarmSubItemEntity(AlarmModel alarmModel, boolean showDivider, boolean active) {
        super(showDivider, active);
        mAlarmModel = alarmModel;
    }

    @Override
    public Drawable getAlarmImage() {
        // Starts as null, so any case not matched below yields no icon.
        Drawable icon = null;

        // Inactive rows, alarms with no type and tamper alarms get no icon. For smoke and door
        // detectors, states 0 and 1 pick the icon, and any other state or type leaves it null. For
        // example, an active smoke alarm in state 1 shows ic_cross.
        if (isActive() && mAlarmModel.getAlarmType() != null && mAlarmModel.getAlarmType() != AlarmTypeEnum.TAMPER) {
            switch (mAlarmModel.getAlarmType()) {
                case SMOKE: {
                    switch (mAlarmModel.getState()) {
                        case 0: {
                            icon = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_green_check);
                            break;
                        }
                        case 1: {
                            icon = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_cross);
                            break;
                        }
                    }
                    break;
                }
                case DOOR_DETECTOR: {
                    switch (mAlarmModel.getState()) {
                        case 0: {
                            icon = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_locked_lock);
                            break;
                        }
                        case 1: {
                            icon = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_unlocked_lock);
                            break;
                        }
                    }
                    break;
                }
            }
        }

        return icon;
    }

    @Override
    public String getName() {
        return AlarmFormatter.getName(mAlarmModel);
    }

    @Override
    public String getValue() {
        // Inactive rows return null instead of a formatted value, in line with getAlarmImage,
        // which also shows nothing when inactive.
        if (!isActive()) {
            return null;
        }

        return AlarmFormatter.getValue(mAlarmModel.getAlarmType(), mAlarmModel.getState());
    }

    @Override
    public boolean isAlert() {
        return mIsAlert;
    }

    /**
     * The alert flag is set only here; the constructor leaves it false.
     */
    public void setAlert(boolean alert) {
        mIsAlert = alert;
    }
}
