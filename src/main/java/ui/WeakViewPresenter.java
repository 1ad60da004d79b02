/*
 * Abstract Presenter that holds its ViewHost weakly in viewRef; the no-argument constructor leaves
 * viewRef null.
 */
package ui;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public abstract class WeakViewPresenter implements Presenter {
    public Object viewRef;

    public WeakViewPresenter() {
    }

    public WeakViewPresenter(@NonNull ViewHost viewHost) {
        viewRef = new WeakReference(viewHost);
    }

    public abstract boolean isAttached();
}
