/*
 * Holds one boolean, set in the constructor and changeable through setActive; getRecyclerViewItem
 * returns null, so receivers read the state through isActive alone.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class NewDesignChangeEvent implements RecyclerViewEvent {
    private boolean mActive;

    public NewDesignChangeEvent(boolean active) {
        this.mActive = active;
    }

    public boolean isActive() {
        return mActive;
    }

    public void setActive(boolean active) {
        this.mActive = active;
    }

    @Override public DiffItem getRecyclerViewItem() {
        return null;
    }
}
