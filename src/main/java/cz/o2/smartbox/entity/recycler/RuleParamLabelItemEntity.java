/*
 * Wraps one title for a label row and compares items by that title alone, for both identity and
 * content.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.diff.DiffItem;

public class RuleParamLabelItemEntity implements DiffItem {

    private String mTitle;

    public RuleParamLabelItemEntity(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * @param newItem newItem
     * @return Is items are same
     * @see DiffItem
     */
    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem) return true;
        if (newItem == null || RuleParamLabelItemEntity.class != newItem.getClass())
            return false;

        RuleParamLabelItemEntity that = (RuleParamLabelItemEntity) newItem;

        // A null title equals only another null title. The exact class check keeps a header item
        // with the same text from matching.
        return mTitle != null ? mTitle.equals(that.mTitle) : that.mTitle == null;
    }

    /**
     * @param newItem newItem
     * @return Is items are same
     * @see DiffItem
     */
    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem) return true;
        if (newItem == null || RuleParamLabelItemEntity.class != newItem.getClass())
            return false;

        RuleParamLabelItemEntity that = (RuleParamLabelItemEntity) newItem;

        return mTitle != null ? mTitle.equals(that.mTitle) : that.mTitle == null;
    }

    /**
     * Because the title is also the item's identity, renaming it makes the row count as a new item
     * in the next diff.
     */
    public void setTitle(String title) {
        mTitle = title;
    }
}
