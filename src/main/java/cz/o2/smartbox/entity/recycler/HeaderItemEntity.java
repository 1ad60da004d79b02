/*
 * Wraps a single mutable title and compares two headers by it. The identity and content checks are
 * the same test, so a title change always reads as a new item rather than an edited one.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.adapter.DiffItem;

public class HeaderItemEntity implements DiffItem {

    private String mTitle;

    public HeaderItemEntity(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public boolean isContentSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }
        // Requires the exact same class, so subclasses are rejected before the cast.
        if (newItems == null || HeaderItemEntity.class != newItems.getClass()) {
            return false;
        }

        HeaderItemEntity headerItemEntity = (HeaderItemEntity) newItems;

        String title1 = mTitle;
        String title2 = headerItemEntity.getTitle();
        // Null titles match each other; otherwise String.equals decides, so "Home" and "home"
        // differ.
        return title1 != null ? title1.equals(title2) : title2 == null;
    }

    @Override
    public boolean isItemSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }
        if (newItems == null || HeaderItemEntity.class != newItems.getClass()) {
            return false;
        }

        HeaderItemEntity headerItemEntity = (HeaderItemEntity) newItems;

        String title1 = mTitle;
        String title2 = headerItemEntity.getTitle();
        return title1 != null ? title1.equals(title2) : title2 == null;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
