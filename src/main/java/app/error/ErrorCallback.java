/*
 * Single-method callback that receives the Exception describing a failure, so a lambda can
 * implement it.
 */
package app.error;

public interface ErrorCallback {
    void onError(Exception exception);
}
