/*
 * Runnable whose run makes one chained call, d() then c(), on x_2.
 */
package app.tracking;

public final class CacheFlushTask implements Runnable {
    @Override
    public final void run() {
        com.instabug.library.x_2.d().c();
    }
}
