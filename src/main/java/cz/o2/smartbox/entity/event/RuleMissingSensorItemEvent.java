/*
 * Carries an Android Intent, read back through getIntent, as its whole payload;
 * getRecyclerViewItem returns null, so no list item travels with it.
 */
package cz.o2.smartbox.entity.event;

import android.content.Intent;

import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class RuleMissingSensorItemEvent implements RecyclerViewEvent {
    /**
     * Stored by reference, so later edits to the same Intent object are visible here.
     */
    private Intent mIntent;

    public RuleMissingSensorItemEvent(Intent intent) {
        this.mIntent = intent;
    }

    public static RuleMissingSensorItemEvent newInstance(Intent intent) {
        return new RuleMissingSensorItemEvent(intent);
    }

    public Intent getIntent() {
        return mIntent;
    }

    @Override public DiffItem getRecyclerViewItem() {
        return null;
    }
}
