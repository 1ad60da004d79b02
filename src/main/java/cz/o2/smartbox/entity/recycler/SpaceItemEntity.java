/*
 * A spacer row with a caller-chosen id and a height in whatever unit the view uses. Only the id
 * takes part in diffing, so the height is data for drawing, not identity or content.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.annotation.Nullable;

import cz.o2.smartbox.diff.DiffItem;

public class SpaceItemEntity implements DiffItem {

    private int mId;

    private int spaceHeight = 0;

    public SpaceItemEntity(int id, int spaceHeight) {
        mId = id;
        this.spaceHeight = spaceHeight;
    }

    public int getSpaceHeight() {
        return spaceHeight;
    }

    @Override
    public boolean isContentSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SpaceItemEntity.class != itemToCompare.getClass()) return false;
        SpaceItemEntity that = (SpaceItemEntity) itemToCompare;
        // Height is ignored, e.g. ids 4 and 4 with heights 8 and 24 count as unchanged, so a
        // height change alone does not make the diff rebind the row.
        return mId == that.mId;
    }

    @Override
    public boolean isItemSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SpaceItemEntity.class != itemToCompare.getClass()) return false;
        SpaceItemEntity that = (SpaceItemEntity) itemToCompare;
        return mId == that.mId;
    }

    /**
     * Because diffing ignores height, a new value here is only drawn when the row is rebound for
     * some other reason.
     */
    public void setSpaceHeight(int spaceHeight) {
        this.spaceHeight = spaceHeight;
    }
}
