/*
 * Wraps a SmokeDetectedItemEntity and returns it, with that concrete type, from
 * getRecyclerViewItem so receivers need no cast; newInstance only forwards to the constructor and
 * null is stored unchecked.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.SmokeDetectedItemEntity;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class NewSecuritySmokeDismissEvent implements RecyclerViewEvent {

    private SmokeDetectedItemEntity mStateEntity;

    public NewSecuritySmokeDismissEvent(SmokeDetectedItemEntity stateEntity) {
        this.mStateEntity = stateEntity;
    }

    public static NewSecuritySmokeDismissEvent newInstance(SmokeDetectedItemEntity stateEntity) {
        return new NewSecuritySmokeDismissEvent(stateEntity);
    }

    @Override public SmokeDetectedItemEntity getRecyclerViewItem() {
        return mStateEntity;
    }
}
