package app.surveys.callbacks;

import listeners.Callbacks;

public final class IndexCallback implements Callbacks.ConsumerCallback {

    public IndexCallback(final Subject.SubjectHandler target, final int index) {
    }

    /**
     * The cast throws ClassCastException for any view that is not a Subject.
     */
    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
