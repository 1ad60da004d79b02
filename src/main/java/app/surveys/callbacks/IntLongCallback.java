package app.surveys.callbacks;

import listeners.Callbacks;

public final class IntLongCallback implements Callbacks.ConsumerCallback {

    public IntLongCallback(final int index,
        final long offset,
        final Subject.SubjectHandler target
    ) {
    }

    /**
     * Only the cast and null check run, so a non-Subject view throws ClassCastException.
     */
    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
