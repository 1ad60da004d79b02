/*
 * Concrete sub-row backed by a SensorModel. Its name and value come from the shared formatters,
 * and it never shows an alarm image.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.Drawable;

import cz.o2.smartbox.common.room.db.model.SensorModel;
import cz.o2.smartbox.common.utility.SensorValueFormatter;
import cz.o2.smartbox.helper.SensorNameFormatter;

public class NewSensorSubItemEntity extends NewSensorSubItem {

    private SensorModel mSensorModel;

    public NewSensorSubItemEntity(SensorModel sensorModel, boolean isActive, boolean isVirtualDevice) {
        super(isActive, isVirtualDevice);
        this.mSensorModel = sensorModel;
    }

    @Override
    public String getName() {
        return SensorNameFormatter.getName(mSensorModel);
    }

    public SensorModel getSensorModel() {
        return mSensorModel;
    }

    @Override
    public String getValue() {
        // An inactive sensor shows no reading at all, rather than a stale formatted value.
        if (!isActive()) {
            return null;
        }
        return SensorValueFormatter.format(mSensorModel.getValue(), mSensorModel.getUnit(), mSensorModel.getValueType());
    }

    @Override
    public Drawable getAlarmImage() {
        return null;
    }
}
