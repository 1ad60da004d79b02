/*
 * Keeps the ContextProvider given at construction in a public final field; nothing else.
 */
package session.holders;

import providers.ContextProvider;

public final class SessionCache {

    public final ContextProvider delegate;

    public SessionCache(ContextProvider delegate) {

        this.delegate = delegate;
    }
}
