/*
 * Recycler row warning about low batteries for a list of transducers, with its message built from
 * their names. Diffing treats any two instances as the same row and compares content by list
 * equality, which rests on TransducerModel's equals.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.adapter.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

import java.util.List;

public class NewLowBatteryItemEntity implements DiffItem {

    private List<TransducerModel> mTransducerModels;

    public NewLowBatteryItemEntity(List<TransducerModel> transducerModels) {
        mTransducerModels = transducerModels;
    }

    public String getText() {
        // A single transducer gets the singular message with its name. Any other size, including
        // zero, gets the plural message, with the names joined by DeviceUtils.appendText starting
        // from an empty string.
        if (mTransducerModels.size() == 1) {
            return ProjectApplication.getInstance().getString(R.string.alert_low_battery_single, DeviceUtils.getTransducerName(mTransducerModels.get(0)));
        } else {
            String transducersNames = "";
            for (TransducerModel transducer : mTransducerModels) {
                transducersNames = DeviceUtils.appendText(transducersNames, DeviceUtils.getTransducerName(transducer));
            }
            return ProjectApplication.getInstance().getString(R.string.alert_low_battery_multiple, transducersNames);
        }
    }

    @Override
    public boolean isContentSame(DiffItem other) {
        if (this == other) return true;
        if (other == null || NewLowBatteryItemEntity.class != other.getClass()) return false;

        NewLowBatteryItemEntity item = (NewLowBatteryItemEntity) other;

        // Two lists holding equal models in the same order count as the same content, even when
        // the list instances differ.
        return mTransducerModels.equals(item.mTransducerModels);
    }

    @Override
    public boolean isItemSame(DiffItem other) {
        if (this == other) return true;
        if (other == null || NewLowBatteryItemEntity.class != other.getClass()) return false;

        return true;
    }
}
