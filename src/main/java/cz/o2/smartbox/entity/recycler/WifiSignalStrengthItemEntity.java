/*
 * Stands for a list row with no state of its own, so any two instances count as the same item with
 * the same content, and the diff never rebinds it.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.interfaces.DiffItem;

public class WifiSignalStrengthItemEntity implements DiffItem {
    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem)
            return true;

        // A class match alone decides the result, since there are no fields to compare.
        if (null != newItem && WifiSignalStrengthItemEntity.class == newItem.getClass()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem)
            return true;

        if (null != newItem && WifiSignalStrengthItemEntity.class == newItem.getClass()) {
            return true;
        } else {
            return false;
        }
    }
}
