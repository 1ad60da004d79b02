package app.surveys.callbacks;

import handlers.Handler;
import listeners.Callbacks;
import storage.Storage;

public final class ServiceCallback implements Callbacks.ConsumerCallback {

    public ServiceCallback(final Subject.SubjectHandler target,
        final Storage storage,
        final Handler handler
    ) {
    }

    /**
     * A non-Subject view throws ClassCastException before the null check runs. Nothing else
     * happens.
     */
    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
