/*
 * Holds a menu entry's text and selected flag, set only through setters. Both comparisons return
 * false for any input, even the same instance, so no two entries ever count as matching.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.adapter.DiffItem;

public class MenuItemEntity implements DiffItem {

    private boolean isSelected;
    private String itemText;

    public String getItemText() {
        return itemText;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean isContentSame(DiffItem newItems) {
        return false;
    }

    @Override
    public boolean isItemSame(DiffItem newItems) {
        return false;
    }
}
