/*
 * When a ThreadExecutor instance exists, runs the session task through RetentionRunnable type 1,
 * so anything it throws is reported to ErrorReporter instead of propagating.
 */
package com.instabug.library.util.threading;

import com.instabug.library.internal.dataretention.RetentionRunnable;
import session.SessionTask;

public final class RetentionTaskRunnable implements Runnable {
    public final Runnable delegate;

    public RetentionTaskRunnable(SessionTask delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        if (ThreadExecutor.getInstance() != null) {
            new RetentionRunnable(delegate, 1).run();
        }
    }
}
