/*
 * A text button row for a list, compared by its int id for identity and by its text for content.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.ui.DiffItem;

public class ButtonItemEntity implements DiffItem {

    private String mText;
    private int mId;

    /**
     * Leaves the id at 0, so any two buttons built with this constructor count as the same item.
     */
    public ButtonItemEntity(String text) {
        mText = text;
    }

    public int getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }

    @Override
    public boolean isContentSame(DiffItem item) {
        if (this == item) return true;
        if (item == null || ButtonItemEntity.class != item.getClass()) return false;

        ButtonItemEntity other = (ButtonItemEntity) item;

        return mText != null ? mText.equals(other.getText()) : other.getText() == null;
    }

    @Override
    public boolean isItemSame(DiffItem item) {
        if (this == item) return true;
        if (item == null || ButtonItemEntity.class != item.getClass()) return false;

        ButtonItemEntity other = (ButtonItemEntity) item;
        // Compares ids only, so two buttons with equal ids but different text are the same item
        // with changed content.
        return mId == other.mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setText(String text) {
        mText = text;
    }

    public ButtonItemEntity(int id, String text) {
        mId = id;
        mText = text;
    }
}
