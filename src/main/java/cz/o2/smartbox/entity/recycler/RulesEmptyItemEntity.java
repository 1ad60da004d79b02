/*
 * Placeholder row for an empty rule list; it holds no state, so any two instances count as the
 * same item with the same content.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.interfaces.DiffItem;

public class RulesEmptyItemEntity implements DiffItem {

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem) {
            return true;
        }
        return newItem != null && RulesEmptyItemEntity.class == newItem.getClass();
    }

    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem) {
            return true;
        }
        return newItem != null && RulesEmptyItemEntity.class == newItem.getClass();
    }
}
