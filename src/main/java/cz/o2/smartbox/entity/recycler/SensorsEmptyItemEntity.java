/*
 * A stateless placeholder row for an empty sensor list; every instance equals every other in both
 * diff checks, so the row stays in place across updates.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.annotation.Nullable;

import cz.o2.smartbox.diff.DiffItem;

public class SensorsEmptyItemEntity implements DiffItem {

    public SensorsEmptyItemEntity() {
    }

    @Override
    public boolean isContentSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SensorsEmptyItemEntity.class != itemToCompare.getClass()) return false;
        return true;
    }

    @Override
    public boolean isItemSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SensorsEmptyItemEntity.class != itemToCompare.getClass()) return false;
        return true;
    }
}
