/*
 * Carries the clicked sensor type as a recycler view event with no attached list item; newInstance
 * and the constructor build the same object.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.enums.SensorType;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class SensorTypeClickEvent implements RecyclerViewEvent {

    private SensorType mTypeEnum;

    public SensorTypeClickEvent(SensorType typeEnum) {
        mTypeEnum = typeEnum;
    }

    public static SensorTypeClickEvent newInstance(SensorType typeEnum) {
        return new SensorTypeClickEvent(typeEnum);
    }

    public SensorType getTypeEnum() {
        return mTypeEnum;
    }

    @Override
    public DiffItem getRecyclerViewItem() {
        return null;
    }
}
