package ui;

/**
 * A view that can close itself and expose the object that hosts it.
 */
public interface ViewHost<C> {
    void closeView();

    /**
     * Returns the host of this view.
     */
    C getHostObject();
}
