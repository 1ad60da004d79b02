/*
 * Immutable holder that keeps a count, a timeout, a no-argument callback and a listener together
 * as one value; every field is final and set once in the constructor.
 */
package app.config2;

public final class ActionBundle {
    public final int count;
    public final int timeout;
    public final VoidCallback callback;
    public final com.instabug.featuresrequest.ui.custom.w_2 listener;

    public ActionBundle(int count, int timeout, VoidCallback voidCallback, com.instabug.featuresrequest.ui.custom.w_2 listener) {
        this.count = count;
        this.timeout = timeout;
        this.callback = voidCallback;
        this.listener = listener;
    }
}
