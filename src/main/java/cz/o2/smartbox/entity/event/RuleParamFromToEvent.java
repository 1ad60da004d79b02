/*
 * Bundles a RuleParamFromToItemEntity, a Calendar and a flag naming which end of the range the
 * Calendar sets; all are fixed at construction and getRecyclerViewItem returns null.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.RuleParamFromToItemEntity;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

import java.util.Calendar;

public class RuleParamFromToEvent implements RecyclerViewEvent {
    /**
     * True means the Calendar is the "from" time, false the "to" time.
     */
    private boolean mIsFrom;
    private RuleParamFromToItemEntity mItemEntity;
    /**
     * Held by reference; Calendar is mutable, so later changes by the sender show through
     * getCalendar.
     */
    private Calendar mCalendar;

    public RuleParamFromToEvent(boolean isFrom, RuleParamFromToItemEntity itemEntity, Calendar calendar) {
        this.mIsFrom = isFrom;
        this.mItemEntity = itemEntity;
        this.mCalendar = calendar;
    }

    public static RuleParamFromToEvent newInstance(boolean isFrom, RuleParamFromToItemEntity itemEntity, Calendar calendar) {
        return new RuleParamFromToEvent(isFrom, itemEntity,calendar);
    }

    public Calendar getCalendar() {
        return mCalendar;
    }

    public RuleParamFromToItemEntity getItemEntity() {
        return mItemEntity;
    }

    public boolean isFrom() {
        return mIsFrom;
    }

    @Override public DiffItem getRecyclerViewItem() {
        return null;
    }
}
