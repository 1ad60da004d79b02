/*
 * A stateless description row; any two instances are the same item with equal content, so list
 * diffing keeps the one row and never rebinds it.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.annotation.Nullable;

import cz.o2.smartbox.diff.DiffItem;

public class SmartwifiDescriptionItemEntity implements DiffItem {

    public SmartwifiDescriptionItemEntity() {
    }

    @Override
    public boolean isContentSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SmartwifiDescriptionItemEntity.class != itemToCompare.getClass()) return false;

        return true;
    }

    @Override
    public boolean isItemSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SmartwifiDescriptionItemEntity.class != itemToCompare.getClass()) return false;

        return true;
    }

}
