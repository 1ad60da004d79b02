/*
 * Wraps an AlarmItemDetailEntity and returns it, typed as that class, from getRecyclerViewItem;
 * newInstance forwards to the constructor, and nothing can replace the entity afterwards.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.AlarmItemDetailEntity;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class ResetAlarmEvent implements RecyclerViewEvent {
    private AlarmItemDetailEntity mEntity;

    public ResetAlarmEvent(AlarmItemDetailEntity entity) {
        this.mEntity = entity;
    }

    public static ResetAlarmEvent newInstance(AlarmItemDetailEntity entity) {
        return new ResetAlarmEvent(entity);
    }

    @Override public AlarmItemDetailEntity getRecyclerViewItem() {
        return mEntity;
    }
}
