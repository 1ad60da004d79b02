/*
 * Empty event: newInstance builds a bare instance and getRecyclerViewItem returns null, so the
 * event class alone carries the meaning.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class SecurityActivateEvent implements RecyclerViewEvent {

    public SecurityActivateEvent() {

    }

    public static SecurityActivateEvent newInstance(){
        return new SecurityActivateEvent();
    }


    @Override public DiffItem getRecyclerViewItem() {
        return null;
    }
}
