/*
 * Pairs a RuleParamSchedulerItemEntity with the set of Integer days picked for it, both fixed at
 * construction and read through getters; getRecyclerViewItem returns null.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.RuleParamSchedulerItemEntity;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

import java.util.Set;

public class RuleParamSchedulerDayEvent implements RecyclerViewEvent {
    private RuleParamSchedulerItemEntity mItemEntity;
    /**
     * Kept by reference, not copied, so later edits by the sender show here; as a Set it holds
     * each day at most once.
     */
    private Set<Integer> mSelectedDays;

    public RuleParamSchedulerDayEvent(RuleParamSchedulerItemEntity itemEntity, Set<Integer> selectedDays) {
        this.mItemEntity = itemEntity;
        this.mSelectedDays = selectedDays;
    }

    public static RuleParamSchedulerDayEvent newInstance(RuleParamSchedulerItemEntity itemEntity, Set<Integer> selectedDays) {
        return new RuleParamSchedulerDayEvent(itemEntity, selectedDays);
    }

    public RuleParamSchedulerItemEntity getItemEntity() {
        return mItemEntity;
    }

    public Set<Integer> getSelectedDays() {
        return mSelectedDays;
    }


    @Override public DiffItem getRecyclerViewItem() {
        return null;
    }
}
