package app.surveys.callbacks;

import listeners.Callbacks;

public final class BooleanCallback implements Callbacks.ConsumerCallback {

    public BooleanCallback(final Subject.SubjectHandler target, final boolean flag) {
    }

    /**
     * Any view that is not a Subject makes this cast throw ClassCastException.
     */
    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
