/*
 * Wraps a NewSecurityItemStateEntity returned, with that type, from getRecyclerViewItem;
 * NewSecurityLockEvent holds the same item type, so the event class alone distinguishes unlock
 * from lock.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.NewSecurityItemStateEntity;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class NewSecurityUnLockEvent implements RecyclerViewEvent {

    private NewSecurityItemStateEntity mStateEntity;

    public NewSecurityUnLockEvent(NewSecurityItemStateEntity stateEntity) {
        this.mStateEntity = stateEntity;
    }

    public static NewSecurityUnLockEvent newInstance(NewSecurityItemStateEntity stateEntity) {
        return new NewSecurityUnLockEvent(stateEntity);
    }

    @Override public NewSecurityItemStateEntity getRecyclerViewItem() {
        return mStateEntity;
    }
}
