/*
 * Carries a temperature change for one thermostat item; the thermostat entity doubles as the
 * event's list item, so getRecyclerViewItem and getThermostatItemEntity return the same object.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.ThermostatItemEntity;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class ThermoChangeTempEvent implements RecyclerViewEvent {

    private ThermostatItemEntity mItemEntity;
    /**
     * Signed int passed in by the caller and kept unchanged; no range check is applied, so 0 or
     * large values pass through.
     */
    private int mDifference = 0;

    public ThermoChangeTempEvent(ThermostatItemEntity itemEntity, int difference) {
        mItemEntity = itemEntity;
        mDifference = difference;
    }

    public static ThermoChangeTempEvent newInstance(ThermostatItemEntity itemEntity, int difference) {
        return new ThermoChangeTempEvent(itemEntity, difference);
    }

    public int getDifference() {
        return mDifference;
    }

    @Override
    public DiffItem getRecyclerViewItem() {
        return getThermostatItemEntity();
    }

    public ThermostatItemEntity getThermostatItemEntity() {
        return mItemEntity;
    }
}
