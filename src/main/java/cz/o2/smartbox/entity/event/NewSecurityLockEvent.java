/*
 * Wraps a NewSecurityItemStateEntity returned, with that type, from getRecyclerViewItem;
 * NewSecurityUnLockEvent carries the same item type, so only the event class separates lock from
 * unlock.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.NewSecurityItemStateEntity;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class NewSecurityLockEvent implements RecyclerViewEvent {

    private NewSecurityItemStateEntity mStateEntity;

    public NewSecurityLockEvent(NewSecurityItemStateEntity stateEntity) {
        this.mStateEntity = stateEntity;
    }

    public static NewSecurityLockEvent newInstance(NewSecurityItemStateEntity stateEntity) {
        return new NewSecurityLockEvent(stateEntity);
    }

    @Override public NewSecurityItemStateEntity getRecyclerViewItem() {
        return mStateEntity;
    }
}
