/*
 * A marker row with no fields: both checks accept any instance of exactly this class, so any old
 * issue row matches any new one.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.adapter.DiffItem;

public class NetworkIssueItemEntity implements DiffItem {


    @Override
    public boolean isContentSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }

        return newItems != null && NetworkIssueItemEntity.class == newItems.getClass();
    }

    @Override
    public boolean isItemSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }

        return newItems != null && NetworkIssueItemEntity.class == newItems.getClass();
    }

}
