/*
 * Carries a NewServicePackageItemEntity and returns it, so typed, from getRecyclerViewItem;
 * NewOrderServicePackageEvent has the same shape, so receivers can tell the two apart only by
 * event class.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.NewServicePackageItemEntity;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class NewCancelServicePackageEvent implements RecyclerViewEvent {
    private NewServicePackageItemEntity mEntity;

    public NewCancelServicePackageEvent(NewServicePackageItemEntity entity) {
        this.mEntity = entity;
    }

    public static NewCancelServicePackageEvent newInstance(NewServicePackageItemEntity entity) {
        return new NewCancelServicePackageEvent(entity);
    }

    @Override public NewServicePackageItemEntity getRecyclerViewItem() {
        return mEntity;
    }
}
