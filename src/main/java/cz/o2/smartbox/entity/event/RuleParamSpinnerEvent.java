/*
 * Pairs a RuleParamTransducerItemEntity with an int position, both replaceable through setters;
 * getRecyclerViewItem returns null, so the item is reached through getItemEntity.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.RuleParamTransducerItemEntity;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class RuleParamSpinnerEvent implements RecyclerViewEvent {
    private RuleParamTransducerItemEntity mItemEntity;
    /**
     * Taken as given with no range check, so a negative or out-of-range index reaches receivers
     * unchanged.
     */
    private int mPosition;

    public RuleParamSpinnerEvent(RuleParamTransducerItemEntity itemEntity, int position) {
        this.mItemEntity = itemEntity;
        this.mPosition = position;
    }

    @Override public DiffItem getRecyclerViewItem() {
        return null;
    }

    public RuleParamTransducerItemEntity getItemEntity() {
        return mItemEntity;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setItemEntity(RuleParamTransducerItemEntity mItemEntity) {
        this.mItemEntity = mItemEntity;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
