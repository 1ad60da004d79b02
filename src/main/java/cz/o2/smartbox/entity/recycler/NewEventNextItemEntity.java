/*
 * Recycler row that carries no data. Any two instances count as the same item with the same
 * content, so a list diff never reports it as changed.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.adapter.DiffItem;

public class NewEventNextItemEntity implements DiffItem {

    @Override
    public boolean isContentSame(DiffItem other) {
        if (this == other) return true;
        if (other == null || NewEventNextItemEntity.class != other.getClass()) return false;

        return true;
    }

    @Override
    public boolean isItemSame(DiffItem other) {
        if (this == other) return true;
        if (other == null || NewEventNextItemEntity.class != other.getClass()) return false;

        return true;
    }
}
