/*
 * Wraps a SecurityBreachItemEntity and hands it back, with its concrete type, from
 * getRecyclerViewItem, so receivers need no cast; the newInstance factory simply forwards to the
 * constructor.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.SecurityBreachItemEntity;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class NewSecurityBreachDismissEvent implements RecyclerViewEvent {

    /**
     * A null argument is kept as passed.
     */
    private SecurityBreachItemEntity mStateEntity;

    public NewSecurityBreachDismissEvent(SecurityBreachItemEntity stateEntity) {
        this.mStateEntity = stateEntity;
    }

    public static NewSecurityBreachDismissEvent newInstance(SecurityBreachItemEntity stateEntity) {
        return new NewSecurityBreachDismissEvent(stateEntity);
    }

    @Override public SecurityBreachItemEntity getRecyclerViewItem() {
        return mStateEntity;
    }
}
