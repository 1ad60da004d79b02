/*
 * Empty event: newInstance builds a bare instance and getRecyclerViewItem returns null, so only
 * its type carries meaning.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class ButtonItemEvent implements RecyclerViewEvent {

    public ButtonItemEvent() {

    }

    public static ButtonItemEvent newInstance(){
        return new ButtonItemEvent();
    }


    @Override public DiffItem getRecyclerViewItem() {
        return null;
    }
}
