/*
 * Stores only the ContextProvider passed to its constructor; it has no behavior.
 */
package session.holders;

import providers.ContextProvider;

public final class SessionRepository {

    public final ContextProvider delegate;

    public SessionRepository(ContextProvider delegate) {

        this.delegate = delegate;
    }
}
