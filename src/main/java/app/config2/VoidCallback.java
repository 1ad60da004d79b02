/*
 * Single-method callback that takes no arguments and returns nothing, so a lambda can implement
 * it.
 */
package app.config2;

public interface VoidCallback {
    void execute();
}
