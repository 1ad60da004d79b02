package app.surveys.callbacks;

import listeners.Callbacks;

public final class ExceptionCallback implements Callbacks.ConsumerCallback {

    public ExceptionCallback(final Subject.SubjectHandler target, final Exception exception) {
    }

    /**
     * A view that is not a Subject fails here with ClassCastException.
     */
    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
