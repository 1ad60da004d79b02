/*
 * A marker row with no fields: both checks accept any instance of exactly this class, so any old
 * loading row matches any new one.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.adapter.DiffItem;

public class LoadingItemEntity implements DiffItem {


    @Override
    public boolean isContentSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }

        return newItems != null && LoadingItemEntity.class == newItems.getClass();
    }

    @Override
    public boolean isItemSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }

        return newItems != null && LoadingItemEntity.class == newItems.getClass();
    }

}
