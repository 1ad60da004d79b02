package app.surveys.callbacks;

import listeners.Callbacks;

public final class StringRangeCallback implements Callbacks.ConsumerCallback {

    public StringRangeCallback(final Subject.SubjectHandler target,
        final String text,
        final long start,
        final long end
    ) {
    }

    /**
     * The view must be a Subject, or the cast throws ClassCastException before anything else.
     */
    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
