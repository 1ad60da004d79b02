package app.surveys.callbacks;

import java.util.List;

import listeners.Callbacks;

public final class ListCallback implements Callbacks.ConsumerCallback {
    /**
     * Stores the caller's list itself, so later changes by the caller are visible here.
     */
    public final List list;

    public ListCallback(final Subject.SubjectHandler target, final List list) {
        this.list = list;
    }

    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
