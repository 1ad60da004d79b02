package app.surveys.callbacks;

import listeners.Callbacks;
import selectors.Selector;

public final class SelectorCallback implements Callbacks.ConsumerCallback {

    public SelectorCallback(final Subject.SubjectHandler target, final Selector selector) {
    }

    /**
     * Only the cast and null check run, so a non-Subject view throws ClassCastException.
     */
    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
