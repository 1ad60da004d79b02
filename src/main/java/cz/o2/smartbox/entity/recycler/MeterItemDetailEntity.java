/*
 * Wraps one meter model for a detail row, taking its type label from MeterFormatter and its
 * displayed value from SensorValueFormatter. Identity is the meter id, and content is equality of
 * the whole model. So a new reading with the same id is a content change, not a new item.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.common.room.db.model.MeterModel;
import cz.o2.smartbox.common.utility.SensorValueFormatter;
import cz.o2.smartbox.ui.MeterFormatter;
import cz.o2.smartbox.adapter.DiffItem;

public class MeterItemDetailEntity implements DiffItem {

    private MeterModel mMeterModel;

    public MeterItemDetailEntity(MeterModel meterModel) {
        mMeterModel = meterModel;
    }

    public MeterModel getMeterModel() {
        return mMeterModel;
    }

    public String getTypeName() {
        return MeterFormatter.getTypeName(mMeterModel);
    }

    public String getValue() {
        return SensorValueFormatter.format(mMeterModel.getValue(), mMeterModel.getUnit(), mMeterModel.getType());
    }

    @Override
    public boolean isContentSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }
        if (newItems == null || MeterItemDetailEntity.class != newItems.getClass()) {
            return false;
        }

        MeterItemDetailEntity meterItemDetailEntity = (MeterItemDetailEntity) newItems;

        // Null models match only each other; otherwise MeterModel.equals decides.
        return mMeterModel != null ? mMeterModel.equals(meterItemDetailEntity.getMeterModel()) : meterItemDetailEntity.getMeterModel() == null;
    }

    @Override
    public boolean isItemSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }
        if (newItems == null || MeterItemDetailEntity.class != newItems.getClass()) {
            return false;
        }
        MeterItemDetailEntity meterItemDetailEntity = (MeterItemDetailEntity) newItems;
        // This side's model and id are dereferenced directly; the ids are compared with equals, so
        // equal values held in distinct objects match.
        return mMeterModel.getId().equals(meterItemDetailEntity.getMeterModel().getId());
    }

}
