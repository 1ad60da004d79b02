/*
 * A listener callback whose constructor takes a file request, a response, an IOException and a
 * flag but keeps none of them.
 */
package app.surveys.callbacks;

import java.io.IOException;

import listeners.Callbacks;
import storage.FileRequest;
import storage.FileResponse;

public final class IoErrorCallback implements Callbacks.ConsumerCallback {

    public IoErrorCallback(final Subject.SubjectHandler target,
        final FileRequest request,
        final FileResponse fileResponse,
        final IOException e,
        final boolean flag
    ) {
    }

    /**
     * Throws ClassCastException if the view is not a Subject and NullPointerException if it is
     * null.
     */
    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
