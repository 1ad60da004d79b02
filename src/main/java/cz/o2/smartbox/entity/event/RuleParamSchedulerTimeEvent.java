/*
 * Bundles a RuleParamSchedulerItemEntity, a Calendar and a flag saying which end of the time range
 * that Calendar sets; nothing can change after construction and getRecyclerViewItem returns null.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.RuleParamSchedulerItemEntity;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

import java.util.Calendar;

public class RuleParamSchedulerTimeEvent implements RecyclerViewEvent {
    /**
     * True makes the Calendar the "from" time, false the "to" time, so one class serves both ends.
     */
    private boolean mIsFrom;
    private RuleParamSchedulerItemEntity mItemEntity;
    /**
     * Held by reference; Calendar is mutable, so later sender edits show through getCalendar.
     */
    private Calendar mCalendar;

    public RuleParamSchedulerTimeEvent(boolean isFrom, RuleParamSchedulerItemEntity itemEntity, Calendar calendar) {
        this.mIsFrom = isFrom;
        this.mItemEntity = itemEntity;
        this.mCalendar = calendar;
    }

    public static RuleParamSchedulerTimeEvent newInstance(boolean isFrom, RuleParamSchedulerItemEntity itemEntity, Calendar calendar) {
        return new RuleParamSchedulerTimeEvent(isFrom, itemEntity, calendar);
    }

    public Calendar getCalendar() {
        return mCalendar;
    }

    public RuleParamSchedulerItemEntity getItemEntity() {
        return mItemEntity;
    }

    public boolean isFrom() {
        return mIsFrom;
    }

    @Override public DiffItem getRecyclerViewItem() {
        return null;
    }
}
