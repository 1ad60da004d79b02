/*
 * execute does not run FlushTask itself; it passes a new one to h_2.k.
 */
package app.tracking;

public final class ThreadedTask implements Task {
    @Override
    public final void execute() {
        com.instabug.library.util.threading.h_2.k(new FlushTask());
    }
}
