/*
 * Holds an ApiCall and an int so that complete(int) can be deferred and run later on whichever
 * thread runs this Runnable.
 */
package app.apiclient;

public final class IntCallRunnable implements Runnable {
    public final int arg;
    public final ApiCall callback;

    public IntCallRunnable(ApiCall apiCall, int i) {
        this.callback = apiCall;
        this.arg = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.complete(this.arg);
    }
}
