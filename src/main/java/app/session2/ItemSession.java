/*
 * Session over an item list provider, passing its owning factory and true to BaseSession.
 */
package app.session2;

import itemlist.ItemListProvider;

import session.BaseSession;
import session.SessionOwner;

public final class ItemSession extends BaseSession {

    public ItemSession(SessionOwner factory, ItemListProvider list) {
        super(factory, list, true);
    }
}
