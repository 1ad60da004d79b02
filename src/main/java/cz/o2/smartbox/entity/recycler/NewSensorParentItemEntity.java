/*
 * Wraps a TransducerModel as a list row, scanning its alarms once at construction to cache whether
 * a tamper alarm is in state 1, and setting an observable border flag from that result. Title,
 * alert message and battery icon are worked out on each call from the model's active state,
 * battery level and virtual-device check, together with the cached tamper flag. Because the tamper
 * scan runs only in the constructor, alarm changes on the model afterwards are not reflected until
 * a new entity is built. The DiffItem methods match rows by model id and compare their content
 * with TransducerModel.equals.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.enums.gateway.AlarmTypeEnum;
import cz.o2.smartbox.common.room.db.model.AlarmModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.adapter.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

public class NewSensorParentItemEntity implements DiffItem {

    private TransducerModel mTransducerModel;
    /**
     * Becomes true only in setAlert, when a TAMPER alarm with state 1 is found, and is never reset
     * afterwards.
     */
    private boolean mHasAlert;
    /**
     * Observable so that bound views follow later setAlarmBorder calls. Its starting value comes
     * from setAlert.
     */
    private final ObservableBoolean mAlarmBorder;

    public NewSensorParentItemEntity(TransducerModel transducerModel) {
        // Must be created before setAlert runs, because setAlert writes into it.
        this.mAlarmBorder = new ObservableBoolean();
        this.mTransducerModel = transducerModel;
        setAlert();
    }

    /**
     * Stops at the first tampered alarm. It needs a non-null model and a non-null alarm
     * collection, because the enhanced for loop throws on a null collection.
     */
    private void setAlert() {
        for (AlarmModel alarm : mTransducerModel.getAlarms()) {
            if (alarm.getType() != null && alarm.getType() == AlarmTypeEnum.TAMPER && alarm.getState() == 1) {
                this.mHasAlert = true;
                break;
            }
        }
        // border is shown for inactive sensors and for tampered ones
        mAlarmBorder.set(!getActive() || mHasAlert);
    }

    public boolean getActive() {
        return mTransducerModel.isActive();
    }

    public ObservableBoolean getAlarmBorder() {
        return mAlarmBorder;
    }

    /**
     * Inactivity takes priority: an inactive sensor that is also tampered shows only the inactive
     * text. Either text is wrapped in parentheses, and the method returns null when neither case
     * applies.
     */
    public String getAlertMessage() {
        if (!getActive()) {
            return String.format("(%s)", ProjectApplication.getInstance().getString(R.string.sensors_sensor_inactive));
        }
        if (mHasAlert) {
            return String.format("(%s)", ProjectApplication.getInstance().getString(R.string.alarm_tamper_tampered));
        }
        return null;
    }

    /**
     * Virtual devices get no icon, and inactive or tampered sensors get the alert icon. Otherwise
     * the battery level picks the icon: below 0 gives the lightning icon, 0 to 33 low, 34 to 66
     * medium and 67 or more full. For example, a level of 50 fails the first two tests and gives
     * medium.
     */
    public final Drawable getBatteryDrawable() {
        Drawable batteryImage;
        if (isVirtualDevice()) {
            return null;
        }
        if (getActive() && !mHasAlert) {
            if (getBatteryLevel() < 0) {
                batteryImage = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_lightning);
            } else if (getBatteryLevel() >= 0 && getBatteryLevel() < 34) {
                batteryImage = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_battery_low);
            } else if (getBatteryLevel() >= 34 && getBatteryLevel() < 67) {
                batteryImage = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_battery_medium);
            } else if (getBatteryLevel() >= 67) {
                batteryImage = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_battery_full);
            } else {
                batteryImage = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_battery_disabled);
            }
        } else {
            batteryImage = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_alert);
        }
        return batteryImage;
    }

    public int getBatteryLevel() {
        return mTransducerModel.getBatteryLevel();
    }

    public String getTitle() {
        if (DeviceUtils.isVirtualDevice(mTransducerModel)) {
            return ProjectApplication.getInstance().getString(R.string.virtual_device_name);
        }
        return DeviceUtils.getTransducerName(mTransducerModel);
    }

    public TransducerModel getTransducerModel() {
        return mTransducerModel;
    }

    /**
     * Whether a row counts as changed depends entirely on TransducerModel.equals. A null model
     * matches only another null model.
     */
    @Override
    public boolean isContentSame(DiffItem otherTransducer) {
        if (this == otherTransducer) return true;
        if (otherTransducer == null || NewSensorParentItemEntity.class != otherTransducer.getClass()) return false;

        NewSensorParentItemEntity that = (NewSensorParentItemEntity) otherTransducer;

        return (mTransducerModel == null ? (that.getTransducerModel() == null) : mTransducerModel.equals(that.getTransducerModel()));
    }

    /**
     * Uses the same condition as the border's starting value, but it is evaluated live. The border
     * itself can be overridden through setAlarmBorder.
     */
    public boolean isHasAlert() {
        return !getActive() || mHasAlert;
    }

    @Override
    public boolean isItemSame(DiffItem otherTransducer) {
        if (this == otherTransducer) return true;
        if (otherTransducer == null || NewSensorParentItemEntity.class != otherTransducer.getClass()) return false;

        NewSensorParentItemEntity that = (NewSensorParentItemEntity) otherTransducer;

        // Matches rows by model id, so both models and the id of this one must be non-null.
        return mTransducerModel.getId().equals(that.getTransducerModel().getId());
    }

    public boolean isVirtualDevice() {
        return DeviceUtils.isVirtualDevice(mTransducerModel);
    }

    /**
     * Replaces the value computed in setAlert. Any view bound to the observable is notified.
     */
    public void setAlarmBorder(boolean alarmBorder) {
        this.mAlarmBorder.set(alarmBorder);
    }
}
