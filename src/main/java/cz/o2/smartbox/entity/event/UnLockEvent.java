/*
 * Wraps a lock item as a recycler view event and returns that same lock entity as the event's list
 * item, so the lock entity is itself a DiffItem.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.LockItemEntity;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class UnLockEvent implements RecyclerViewEvent {

    private LockItemEntity mItemEntity;

    public UnLockEvent(LockItemEntity itemEntity) {
        mItemEntity = itemEntity;
    }

    @Override
    public DiffItem getRecyclerViewItem() {
        return getLockItemEntity();
    }

    public LockItemEntity getLockItemEntity() {
        return mItemEntity;
    }
}
