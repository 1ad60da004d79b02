/*
 * Runnable dispatching on an integer code. Code 0 treats owner as a ListenerDispatcher and target
 * as the finished task. Any other code treats owner as a PagerPresenter and target as its pager.
 */
package app.tasks;

import android.text.TextUtils;

import com.instabug.library.ui.custom.InstabugViewPager;

import app.instabug.support.ConnectivityChecker;
import survey.ui.PagerPresenter;

public final class ViewPagerUpdater implements Runnable {
    public final int action;
    public final Object owner;
    public final Object target;

    public ViewPagerUpdater(int action, Object obj, Object obj2) {
        this.action = action;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // Reading and calling the listener under the dispatcher lock pairs with the check
                // in ListenerDispatcher.onTaskComplete; a null listener is skipped.
                synchronized (((ListenerDispatcher) this.owner).lock) {
                    OnCompleteCallback listener = ((ListenerDispatcher) this.owner).listener;
                    if (listener != null) {
                        listener.onComplete((Task) this.target);
                    }
                    return;
                }
            }
            default:
                // Nothing happens unless the presenter has both a survey and a context and the
                // pager is non-null.
                PagerPresenter pagerPresenter = (PagerPresenter) this.owner;
                if (pagerPresenter.survey != null && pagerPresenter.getContext() != null) {
                    InstabugViewPager viewPager = (InstabugViewPager) this.target;
                    if (viewPager != null) {
                        // When connected, the pager's y method runs only if the page at
                        // currentIndex has non-empty text; null or empty text leaves the pager
                        // untouched. When not connected, its x method runs whatever the page text.
                        if (ConnectivityChecker.isConnected(pagerPresenter.getContext())) {
                            // currentIndex must be a valid index into pages, or the list lookup
                            // throws.
                            if (pagerPresenter.survey.pages.get(pagerPresenter.currentIndex).text != null && !TextUtils.isEmpty(pagerPresenter.survey.pages.get(pagerPresenter.currentIndex).text)) {
                                viewPager.y();
                                return;
                            }
                            return;
                        }
                        viewPager.x();
                    }
                }
        }
    }
}
