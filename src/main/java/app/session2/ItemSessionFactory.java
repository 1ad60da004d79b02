/*
 * Each createSession call returns a new ItemSession around a fresh ItemListProvider, all over the
 * same lazily created InMemoryItemList.
 */
package app.session2;

import itemlist.ItemListProvider;

import session.BaseSessionFactory;
import session.Session;

public class ItemSessionFactory extends BaseSessionFactory {

    @Override
    public final Session createSession() {
        // Lazily creates the shared list with double-checked locking
        if (InMemoryItemList.instance == null) {
            // The second check inside the lock stops two racing threads from both constructing,
            // which would also trip the constructor's guard, and the volatile field makes the new
            // list visible to other threads.
            synchronized (InMemoryItemList.class) {
                if (InMemoryItemList.instance == null) {
                    InMemoryItemList.instance = new InMemoryItemList();
                }
            }
        }
        InMemoryItemList items = InMemoryItemList.instance;
        ItemListProvider list = new ItemListProvider(items);
        return new ItemSession(this, list);
    }
}
