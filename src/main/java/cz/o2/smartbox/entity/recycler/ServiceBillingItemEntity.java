/*
 * A stateless row for the billing section; any two instances match as the same item with equal
 * content, so diffing never redraws it.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.annotation.Nullable;

import cz.o2.smartbox.diff.DiffItem;

public class ServiceBillingItemEntity implements DiffItem {

    public ServiceBillingItemEntity() {
    }

    @Override
    public boolean isContentSame(@Nullable DiffItem diffItem) {
        if (this == diffItem) return true;
        if (diffItem == null || ServiceBillingItemEntity.class != diffItem.getClass()) return false;
        return true;
    }

    @Override
    public boolean isItemSame(@Nullable DiffItem diffItem) {
        if (this == diffItem) return true;
        if (diffItem == null || ServiceBillingItemEntity.class != diffItem.getClass()) return false;
        return true;
    }
}
