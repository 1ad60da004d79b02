/*
 * Wraps a WaterLeakItemEntity returned, with that concrete type, from getRecyclerViewItem, so no
 * cast is needed; newInstance forwards to the constructor and the entity cannot be replaced
 * afterwards.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.WaterLeakItemEntity;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class NewSecurityWaterLeakDismissEvent implements RecyclerViewEvent {

    private WaterLeakItemEntity mStateEntity;

    public NewSecurityWaterLeakDismissEvent(WaterLeakItemEntity stateEntity) {
        this.mStateEntity = stateEntity;
    }

    public static NewSecurityWaterLeakDismissEvent newInstance(WaterLeakItemEntity stateEntity) {
        return new NewSecurityWaterLeakDismissEvent(stateEntity);
    }

    @Override public WaterLeakItemEntity getRecyclerViewItem() {
        return mStateEntity;
    }
}
