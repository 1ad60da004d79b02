/*
 * A single "show all rules" row carrying a rule count. Every instance is the same item, so when
 * the count changes a diff rebinds the existing row instead of removing and inserting one.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.annotation.Nullable;

import cz.o2.smartbox.diff.DiffItem;

public class ShowAllRulesEntity implements DiffItem {

    private int mRulesCount;

    public ShowAllRulesEntity(int rulesCount) {
        mRulesCount = rulesCount;
    }

    public int getRulesCount() {
        return mRulesCount;
    }

    @Override
    public boolean isContentSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || ShowAllRulesEntity.class != itemToCompare.getClass()) return false;

        ShowAllRulesEntity that = (ShowAllRulesEntity) itemToCompare;

        // Only the count decides content, e.g. 3 versus 5 marks the row changed, while two rows
        // holding 3 are left as they are.
        return mRulesCount == that.mRulesCount;
    }

    @Override
    public boolean isItemSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || ShowAllRulesEntity.class != itemToCompare.getClass()) return false;
        // Any two instances are the same item regardless of count, so at most one such row can be
        // told apart in a list.
        return true;
    }

    public void setRulesCount(int rulesCount) {
        mRulesCount = rulesCount;
    }
}
