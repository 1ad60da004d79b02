/*
 * A stateless header row shown when there are no sensors; any two instances count as the same item
 * with the same content, so a diff never rebinds it.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.annotation.Nullable;

import cz.o2.smartbox.diff.DiffItem;

public class SensorEmptyHeaderItemEntity implements DiffItem {

    public SensorEmptyHeaderItemEntity() {
    }

    @Override
    public boolean isContentSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SensorEmptyHeaderItemEntity.class != itemToCompare.getClass()) return false;
        return true;
    }

    @Override
    public boolean isItemSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SensorEmptyHeaderItemEntity.class != itemToCompare.getClass()) return false;
        return true;
    }

}
