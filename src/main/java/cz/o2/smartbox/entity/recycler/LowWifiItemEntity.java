/*
 * Holds a preformatted text of low-signal items and their count, and builds the alert sentence
 * from them. Any two instances are the same item, so changes to the list show up as content
 * changes of a single row.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.adapter.DiffItem;

import java.util.Objects;

public class LowWifiItemEntity implements DiffItem {

    private String mLowWifiItems;
    private int mSize;

    public LowWifiItemEntity(String lowWifiItems, int size) {
        mLowWifiItems = lowWifiItems;
        mSize = size;
    }

    public String getItems() {
        // Only a count of exactly 1 picks the singular string; 0, 2 or more use the plural one.
        // Both are filled with the same item text.
        return mSize == 1
            ? ProjectApplication.getInstance().getString(R.string.alert_low_signal_single, mLowWifiItems)
            : ProjectApplication.getInstance().getString(R.string.alert_low_signal_multiple, mLowWifiItems);
    }

    @Override
    public boolean isContentSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }
        if (newItems == null || LowWifiItemEntity.class != newItems.getClass()) {
            return false;
        }

        LowWifiItemEntity lowWifiItemEntity = (LowWifiItemEntity) newItems;

        // Content matches only when both the count and the text are equal.
        return mSize == lowWifiItemEntity.mSize && Objects.equals(mLowWifiItems, lowWifiItemEntity.mLowWifiItems);
    }

    @Override
    public boolean isItemSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }

        return newItems != null && LowWifiItemEntity.class == newItems.getClass();
    }

}
