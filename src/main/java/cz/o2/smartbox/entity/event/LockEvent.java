/*
 * Wraps a LockItemEntity and returns it, typed as LockItemEntity, from getRecyclerViewItem; it is
 * built only through its constructor, as it has no newInstance factory.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.LockItemEntity;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class LockEvent implements RecyclerViewEvent {
    private LockItemEntity mItemEntity;

    public LockEvent(LockItemEntity lockItemEntity) {
        this.mItemEntity = lockItemEntity;
    }


    @Override public LockItemEntity getRecyclerViewItem() {
        return mItemEntity;
    }
}
