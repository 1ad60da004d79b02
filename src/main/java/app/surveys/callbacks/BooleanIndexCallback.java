package app.surveys.callbacks;

import listeners.Callbacks;

public final class BooleanIndexCallback implements Callbacks.ConsumerCallback {

    public BooleanIndexCallback(final Subject.SubjectHandler target,
        final boolean flag,
        final int index
    ) {
    }

    /**
     * The view must be a Subject; otherwise ClassCastException is thrown before the null check.
     */
    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
