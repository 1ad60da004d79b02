/*
 * Carries a NewServicePackageItemEntity and returns it, typed as that class, from
 * getRecyclerViewItem; NewCancelServicePackageEvent holds the same item type, so which action is
 * meant comes from the event class alone.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.NewServicePackageItemEntity;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class NewOrderServicePackageEvent implements RecyclerViewEvent {
    private NewServicePackageItemEntity mEntity;

    public NewOrderServicePackageEvent(NewServicePackageItemEntity entity) {
        this.mEntity = entity;
    }

    public static NewOrderServicePackageEvent newInstance(NewServicePackageItemEntity entity) {
        return new NewOrderServicePackageEvent(entity);
    }

    @Override public NewServicePackageItemEntity getRecyclerViewItem() {
        return mEntity;
    }
}
