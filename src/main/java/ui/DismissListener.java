/*
 * Callback interface with a single no-argument onDismiss method.
 */
package ui;

public interface DismissListener {
    void onDismiss();
}
