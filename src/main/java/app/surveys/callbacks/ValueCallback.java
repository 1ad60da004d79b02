package app.surveys.callbacks;

import listeners.Callbacks;

public final class ValueCallback implements Callbacks.ConsumerCallback {
    /**
     * Holds the caller's reference, not a copy, so later changes to that object show here.
     */
    public final Object value;

    public ValueCallback(final Subject.SubjectHandler target,
        final Object value,
        final long time
    ) {
        this.value = value;
    }

    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
