/*
 * Holds no fields: newInstance builds a bare instance and getRecyclerViewItem returns null, so the
 * class itself is the whole message.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class SecuritySensorsItemEvent implements RecyclerViewEvent {

    public SecuritySensorsItemEvent() {

    }

    public static SecuritySensorsItemEvent newInstance(){
        return new SecuritySensorsItemEvent();
    }


    @Override public DiffItem getRecyclerViewItem() {
        return null;
    }
}
