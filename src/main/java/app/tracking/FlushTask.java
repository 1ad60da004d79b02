/*
 * Runnable that first makes the chained x_2.d().c() call and then submits a new EndMarker through
 * SessionExperimentsHolder.
 */
package app.tracking;

import session2.SessionExperimentsHolder;
import app.timing.EndMarker;

public final class FlushTask implements Runnable {
    @Override
    public final void run() {
        com.instabug.library.x_2.d().c();
        SessionExperimentsHolder sessionExperimentsHolder = SessionExperimentsHolder.instance;
        SessionExperimentsHolder.submit(new EndMarker());
    }
}
