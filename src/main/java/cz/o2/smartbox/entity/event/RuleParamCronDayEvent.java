/*
 * Pairs a RuleParamCronItemEntity with a set of Integer days, each read through its own getter;
 * getRecyclerViewItem returns null, so the item travels only through getItemEntity.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.RuleParamCronItemEntity;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

import java.util.Set;

public class RuleParamCronDayEvent implements RecyclerViewEvent {
    private RuleParamCronItemEntity mItemEntity;
    /**
     * Kept by reference, not copied, so later changes by the sender show here; being a Set, it
     * holds each day once.
     */
    private Set<Integer> mSelectedDays;

    public RuleParamCronDayEvent(RuleParamCronItemEntity itemEntity, Set<Integer> selectedDays) {
        this.mItemEntity = itemEntity;
        this.mSelectedDays = selectedDays;
    }

    public static RuleParamCronDayEvent newInstance(RuleParamCronItemEntity itemEntity, Set<Integer> selectedDays) {
        return new RuleParamCronDayEvent(itemEntity, selectedDays);
    }

    public RuleParamCronItemEntity getItemEntity() {
        return mItemEntity;
    }

    public Set<Integer> getSelectedDays() {
        return mSelectedDays;
    }


    @Override public DiffItem getRecyclerViewItem() {
        return null;
    }
}
