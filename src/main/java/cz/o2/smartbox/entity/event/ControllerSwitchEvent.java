/*
 * Pairs a switch list item with the checked state to apply; getRecyclerViewItem returns that item
 * typed as SwitchItemEntity.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.SwitchItemEntity;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class ControllerSwitchEvent implements RecyclerViewEvent {
    private SwitchItemEntity mSwitchItemEntity;
    private boolean mIsChecked;

    public ControllerSwitchEvent(SwitchItemEntity mSwitchItemEntity, boolean isChecked) {
        this.mSwitchItemEntity = mSwitchItemEntity;
        this.mIsChecked = isChecked;
    }

    /**
     * Derives the new state by negating the item's current value: getValue() true gives isChecked
     * false, and false gives true; a null entity throws NullPointerException.
     */
    public static ControllerSwitchEvent newInstance(SwitchItemEntity entity) {
        return new ControllerSwitchEvent(entity, !entity.getValue());
    }

    @Override public SwitchItemEntity getRecyclerViewItem() {
        return mSwitchItemEntity;
    }

    public boolean isChecked() {
        return mIsChecked;
    }
}
