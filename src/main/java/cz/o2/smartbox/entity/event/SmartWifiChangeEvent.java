/*
 * Pairs a smart Wi-Fi network entity with an active flag fixed at construction, as a recycler view
 * event whose list item is null.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.entity.recycler.NetworkSmartWifiEntity;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class SmartWifiChangeEvent implements RecyclerViewEvent {

    /**
     * The false initializer is always replaced by the constructor argument.
     */
    private boolean mActive = false;
    private NetworkSmartWifiEntity mItemEntity;

    public SmartWifiChangeEvent(NetworkSmartWifiEntity itemEntity, boolean active) {
        mItemEntity = itemEntity;
        mActive = active;
    }

    @Override
    public DiffItem getRecyclerViewItem() {
        return null;
    }

    public NetworkSmartWifiEntity getItemEntity() {
        return mItemEntity;
    }

    public boolean isActive() {
        return mActive;
    }
}
