/*
 * For each key in the key array, fetches the matching handler from the owner's SparseArray and
 * collects the handlers into a new local SparseArray. Then it null-checks the view after casting
 * it to Subject.
 */
package app.surveys.callbacks;

import android.util.SparseArray;

import listeners.Callbacks;
import listeners.KeyArray;
import player.Lookup;

public final class SparseArrayPairConsumer implements Callbacks.PairConsumer {
    public final ViewHolderState owner;

    public SparseArrayPairConsumer(final ViewHolderState owner,
        final Lookup transform
    ) {
        this.owner = owner;
    }

    @Override public final void accept(final Object view, final KeyArray keys) {
        final Subject subject = (Subject) view;
        final SparseArray<Subject.SubjectHandler> subjectHandlers = owner.handlers;
        // The capacity equals the key count, since each key adds at most one entry.
        final SparseArray<Subject.SubjectHandler> handlers = new SparseArray<>(keys.size());

        for (int position = 0; position < keys.size(); position++) {
            final int key = keys.get(position);
            // Every key must map to a handler in owner.handlers; a missing key gives null, and
            // getClass() then throws NullPointerException.
            final Subject.SubjectHandler handler = subjectHandlers.get(key);
            handler.getClass();
            // SparseArray.append is fastest when keys arrive in ascending order; otherwise it
            // falls back to a sorted insert.
            handlers.append(key, handler);
        }

        subject.getClass();
    }
}
