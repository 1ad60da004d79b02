/*
 * Wraps a RuleParamCronItemEntity and exposes its Calendar by delegation; unlike the other events
 * shown, it also overrides getPositions, and both that and getRecyclerViewItem return null.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.RuleParamCronItemEntity;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

import java.util.Calendar;

public class RuleParamCronEvent implements RecyclerViewEvent {
    private RuleParamCronItemEntity mRuleParamCronItemEntity;

    public RuleParamCronEvent(RuleParamCronItemEntity ruleParamItemDao) {
        this.mRuleParamCronItemEntity = ruleParamItemDao;
    }

    public static RuleParamCronEvent newInstance(RuleParamCronItemEntity entity) {
        return new RuleParamCronEvent(entity);
    }

    /**
     * Asks the entity on each call, with no value cached here; a null entity throws
     * NullPointerException.
     */
    public Calendar getCalendar() {
        return mRuleParamCronItemEntity.getCalendar();
    }

    public RuleParamCronItemEntity getRuleParamCronItemEntity() {
        return mRuleParamCronItemEntity;
    }

    @Override public int[] getPositions() {
        return null;
    }

    @Override public DiffItem getRecyclerViewItem() {
        return null;
    }
}
