/*
 * Acts as a failure listener for an in-app review request and as a listener callback whose invoke
 * only checks its view. On failure it wraps the error and hands it, with a tag and a message, to
 * ej_2.h.
 */
package app.surveys.callbacks;

import com.google.android.gms.internal.firebase_auth_api.ej_2;

import listeners.Callbacks;
import review.ReviewManager;
import app.tasks.FailureListener;

public final class ReviewRequestFailureHandler implements Callbacks.ConsumerCallback, FailureListener {
    public final Object target;

    public ReviewRequestFailureHandler(final Object target) {
        this.target = target;
    }

    @Override public final void onFailure(final Exception e) {
        // The target must be a ReviewManager, or this cast throws ClassCastException.
        final ReviewManager reviewManager = (ReviewManager) target;
        // The original exception becomes the cause, so its stack trace stays attached.
        final Exception failure = new Exception("GooglePlay in-app review request failed", e);
        reviewManager.getClass();
        ej_2.h("IBG-Surveys", "Requesting Google Play In-app review failed", failure);
    }

    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
