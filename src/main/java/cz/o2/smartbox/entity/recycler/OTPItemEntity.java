/*
 * Plain list item identified by an integer id and carrying no other data.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.recycler.DiffItem;

public class OTPItemEntity implements DiffItem {
    private int mId;

    public OTPItemEntity(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    /**
     * Both comparisons check only the id, so two items with the same id count as the same row with
     * unchanged content.
     */
    @Override
    public boolean isContentSame(DiffItem otherItem) {
        if (this == otherItem) {
            return true;
        }

        if (otherItem == null || OTPItemEntity.class != otherItem.getClass()) {
            return false;
        }

        OTPItemEntity entity = (OTPItemEntity) otherItem;
        return mId == entity.getId();
    }

    @Override
    public boolean isItemSame(DiffItem otherItem) {
        if (this == otherItem) {
            return true;
        }

        if (otherItem == null || OTPItemEntity.class != otherItem.getClass()) {
            return false;
        }

        OTPItemEntity entity = (OTPItemEntity) otherItem;
        return mId == entity.getId();
    }
}
