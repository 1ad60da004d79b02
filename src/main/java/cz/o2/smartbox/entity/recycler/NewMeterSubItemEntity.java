/*
 * Sensor sub-row for a meter. The name comes from MeterFormatter, the value is formatted from the
 * meter's reading, unit and precision, and no alarm icon is shown. getMeterModel also exposes the
 * model itself to callers that need it.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.Drawable;

import cz.o2.smartbox.common.room.db.model.MeterModel;
import cz.o2.smartbox.common.utility.SensorValueFormatter;
import cz.o2.smartbox.formatter.MeterFormatter;

public class NewMeterSubItemEntity extends NewSensorSubItem {

    private MeterModel mMeterModel;

    public NewMeterSubItemEntity(MeterModel meterModel, boolean showDivider, boolean active) {
        super(showDivider, active);
        mMeterModel = meterModel;
    }

    public MeterModel getMeterModel() {
        return mMeterModel;
    }

    @Override
    public String getName() {
        return MeterFormatter.getName(mMeterModel);
    }

    @Override
    public String getValue() {
        return SensorValueFormatter.format(mMeterModel.getValue(), mMeterModel.getUnit(), mMeterModel.getPrecision());
    }

    @Override
    public Drawable getAlarmImage() {
        return null;
    }
}
