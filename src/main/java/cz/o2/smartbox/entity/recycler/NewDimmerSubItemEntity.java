/*
 * Sensor sub-row for a dimmer. The name comes from DimmerFormatter, the value is the dimmer's
 * level formatted with its unit and precision, and no alarm icon is shown.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.Drawable;

import cz.o2.smartbox.common.room.db.model.DimmerModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.common.utility.SensorValueFormatter;
import cz.o2.smartbox.formatter.DimmerFormatter;

public class NewDimmerSubItemEntity extends NewSensorSubItem {

    private DimmerModel mDimmerModel;
    private TransducerModel mTransducerModel;

    public NewDimmerSubItemEntity(DimmerModel dimmerModel, TransducerModel transducerModel, boolean showDivider, boolean active) {
        super(showDivider, active);
        mDimmerModel = dimmerModel;
        mTransducerModel = transducerModel;
    }

    @Override
    public String getName() {
        return DimmerFormatter.getName(mDimmerModel);
    }

    @Override
    public String getValue() {
        // The transducer model is passed into getLevel, so the shown level depends on both models
        // given to the constructor.
        return SensorValueFormatter.format(mDimmerModel.getLevel(mTransducerModel), mDimmerModel.getUnit(), mDimmerModel.getPrecision());
    }

    @Override
    public Drawable getAlarmImage() {
        return null;
    }
}
