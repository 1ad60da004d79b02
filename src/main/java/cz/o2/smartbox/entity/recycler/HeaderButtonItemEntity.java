/*
 * Holds a header row's title, icon and button type in mutable fields, and answers both DiffItem
 * comparisons. The two comparisons check exactly the same things: the exact class, the title (two
 * null titles count as equal) and the button type. The icon is never compared, so swapping only
 * the icon leaves both checks reporting a match.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.Drawable;

import cz.o2.smartbox.ui.ButtonTypeEnum;
import cz.o2.smartbox.adapter.DiffItem;

public class HeaderButtonItemEntity implements DiffItem {

    private String mTitle;
    private Drawable mIcon;
    private ButtonTypeEnum mButtonTypeEnum;

    public HeaderButtonItemEntity(String title, Drawable icon, ButtonTypeEnum buttonTypeEnum) {
        mTitle = title;
        mIcon = icon;
        mButtonTypeEnum = buttonTypeEnum;
    }

    public ButtonTypeEnum getButtonTypeEnum() {
        return mButtonTypeEnum;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public boolean isContentSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }
        // Exact class check rather than instanceof, so a subclass instance never matches and the
        // cast below cannot fail.
        if (newItems == null || HeaderButtonItemEntity.class != newItems.getClass()) {
            return false;
        }

        HeaderButtonItemEntity headerButtonItemEntity = (HeaderButtonItemEntity) newItems;
        // Null-aware title comparison: null against null matches, but null against any text does
        // not.
        if (mTitle != null ? !mTitle.equals(headerButtonItemEntity.mTitle) : headerButtonItemEntity.mTitle != null) {
            return false;
        }

        // Enum constants are singletons, so == is enough to compare them.
        return mButtonTypeEnum == headerButtonItemEntity.mButtonTypeEnum;
    }

    @Override
    public boolean isItemSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }
        if (newItems == null || HeaderButtonItemEntity.class != newItems.getClass()) {
            return false;
        }

        HeaderButtonItemEntity headerButtonItemEntity = (HeaderButtonItemEntity) newItems;
        // Because the title is part of identity, a renamed header counts as a different item
        // rather than as changed content.
        if (mTitle != null ? !mTitle.equals(headerButtonItemEntity.mTitle) : headerButtonItemEntity.mTitle != null) {
            return false;
        }

        return mButtonTypeEnum == headerButtonItemEntity.mButtonTypeEnum;
    }

    public void setButtonTypeEnum(ButtonTypeEnum buttonTypeEnum) {
        mButtonTypeEnum = buttonTypeEnum;
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
