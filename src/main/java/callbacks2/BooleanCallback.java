/*
 * Single-method callback delivering a boxed Boolean result, which can be null.
 */
package callbacks2;

public interface BooleanCallback {
    void onResult(Boolean result);
}
