/*
 * Wraps one security sensor item as a recycler view event; getRecyclerViewItem returns null, so
 * only the wrapped entity is carried.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.SecuritySensorItemEntity;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class SensorBlacklistChangeEvent implements RecyclerViewEvent {

    private SecuritySensorItemEntity mItemEntity;

    public SensorBlacklistChangeEvent(SecuritySensorItemEntity itemEntity) {
        mItemEntity = itemEntity;
    }

    public SecuritySensorItemEntity getItemEntity() {
        return mItemEntity;
    }

    /**
     * Reads the entity's active value again on each call instead of storing it, so later changes
     * to the entity show here.
     */
    public boolean isActive() {
        return mItemEntity.getActive().v();
    }

    @Override
    public DiffItem getRecyclerViewItem() {
        return null;
    }
}
