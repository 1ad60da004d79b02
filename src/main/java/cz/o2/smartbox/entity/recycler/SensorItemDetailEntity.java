/*
 * Wraps one SensorModel for a detail row, turning it into a type label and a formatted value.
 * Diffing matches rows by sensor id and treats them as changed whenever the models are not equal.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.annotation.Nullable;

import cz.o2.smartbox.common.room.db.entity.SensorModel;
import cz.o2.smartbox.common.utility.SensorValueFormatter;
import cz.o2.smartbox.formatter.SensorNameFormatter;
import cz.o2.smartbox.diff.DiffItem;

public class SensorItemDetailEntity implements DiffItem {

    private SensorModel mSensorModel;

    public SensorItemDetailEntity(SensorModel sensorModel) {
        mSensorModel = sensorModel;
    }

    public SensorModel getSensorModel() {
        return mSensorModel;
    }

    public String getTypeName() {
        return SensorNameFormatter.getTypeName(mSensorModel);
    }

    public String getValue() {
        // The raw value, its value type and its unit are passed together, so a change in any of
        // the three changes the displayed string.
        return SensorValueFormatter.formatValue(mSensorModel.getRawValue(), mSensorModel.getValueType(), mSensorModel.getUnit());
    }

    @Override
    public boolean isContentSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SensorItemDetailEntity.class != itemToCompare.getClass()) return false;
        SensorItemDetailEntity that = (SensorItemDetailEntity) itemToCompare;
        // Null-safe on this side only: a null model here matches only a null model there.
        return mSensorModel != null ? mSensorModel.equals(that.getSensorModel()) : that.getSensorModel() == null;
    }

    @Override
    public boolean isItemSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SensorItemDetailEntity.class != itemToCompare.getClass()) return false;
        SensorItemDetailEntity that = (SensorItemDetailEntity) itemToCompare;
        // Identity is the sensor id; this requires a non-null model and id on this side.
        return mSensorModel.getId().equals(that.getSensorModel().getId());
    }

}
