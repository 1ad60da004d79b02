/*
 * Process-wide ArrayList of FeatureRequest items. The constructor throws once the static instance
 * is set, so the single instance is the one ItemSessionFactory creates under its lock.
 */
package app.session2;

import itemlist.ItemList;

import model.FeatureRequest;

import java.util.ArrayList;
import java.util.List;

public final class InMemoryItemList extends ItemList {

    public static volatile InMemoryItemList instance;
    public final ArrayList items;

    public InMemoryItemList() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class");
        }
        items = new ArrayList();
    }

    @Override
    public final FeatureRequest getItem(int index) {
        // The cast is unchecked, so any element that is not a FeatureRequest throws
        // ClassCastException here, and an index out of range throws IndexOutOfBoundsException.
        return (FeatureRequest) items.get(index);
    }

    @Override
    public final void clear() {
        items.clear();
    }

    @Override
    public final void addItems(List newItems) {
        items.addAll(newItems);
    }

    @Override
    public final ArrayList getItems() {
        // Returns the live backing list, so a caller's changes are seen by every session that
        // shares it.
        return items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }
}
