/*
 * Callback that delivers a list result and a ResultError together in one call.
 */
package callbacks3;

import java.util.List;

import results.ResultError;

public interface ListCallback {
    void onResult(List lst, ResultError error);
}
