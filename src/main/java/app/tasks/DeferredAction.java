/*
 * Runnable whose behavior is chosen by an integer code, and the target's type depends on that
 * code: 0 expects a CancelDispatcher, 1 a PublishedArticle, and any other value a PagerPresenter.
 * A non-null target of the wrong type fails with a ClassCastException when run.
 */
package app.tasks;

import com.instabug.library.ui.custom.InstabugViewPager;

import app.surveys.ArticleHelper;
import models.PublishedArticle;
import survey.ui.PagerPresenter;

public final class DeferredAction implements Runnable {
    public final int action;
    public final Object target;

    public DeferredAction(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // Holding the dispatcher's lock while reading and calling the listener matches the
                // check CancelDispatcher makes before posting; a null listener is skipped.
                synchronized (((CancelDispatcher) this.target).lock) {
                    CancelListener listener = ((CancelDispatcher) this.target).listener;
                    if (listener != null) {
                        listener.onCanceled();
                    }
                    return;
                }
            }
            case 1: {
                ArticleHelper.openArticle((PublishedArticle) this.target);
                return;
            }
            default: {
                InstabugViewPager viewPager = ((PagerPresenter) this.target).viewPager;
                if (viewPager != null) {
                    viewPager.y();
                }
                return;
            }
        }
    }
}
