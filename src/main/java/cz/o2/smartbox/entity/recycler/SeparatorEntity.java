/*
 * A divider row whose int id is both its identity and its whole content, so several separators can
 * live in one list.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.annotation.Nullable;

import cz.o2.smartbox.diff.DiffItem;

public class SeparatorEntity implements DiffItem {

    private int mId;

    public SeparatorEntity(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    @Override
    public boolean isContentSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SeparatorEntity.class != itemToCompare.getClass()) return false;
        SeparatorEntity that = (SeparatorEntity) itemToCompare;
        // With no other state, content equality is the same id test, e.g. ids 1 and 2 are
        // different rows, and two rows with id 1 are one unchanged row.
        return mId == that.getId();
    }

    @Override
    public boolean isItemSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SeparatorEntity.class != itemToCompare.getClass()) return false;
        SeparatorEntity that = (SeparatorEntity) itemToCompare;
        return mId == that.getId();
    }

}
