/*
 * Holds a single title string for a header row. Both diff checks compare that title with
 * Objects.equals, so two null titles match and the item's identity is the title itself.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.diff.DiffItem;

import java.util.Objects;

public class RuleParamHeaderItemEntity implements DiffItem {

    private String mTitle;

    public RuleParamHeaderItemEntity(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem) return true;
        if (newItem == null || RuleParamHeaderItemEntity.class != newItem.getClass())
            return false;

        RuleParamHeaderItemEntity that = (RuleParamHeaderItemEntity) newItem;

        return Objects.equals(mTitle, that.mTitle);
    }

    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem) return true;
        if (newItem == null || RuleParamHeaderItemEntity.class != newItem.getClass())
            return false;

        RuleParamHeaderItemEntity that = (RuleParamHeaderItemEntity) newItem;

        return Objects.equals(mTitle, that.mTitle);
    }

    /**
     * Changing the title changes the item's identity for diffing, since isItemSame compares
     * nothing else.
     */
    public void setTitle(String title) {
        mTitle = title;
    }
}
