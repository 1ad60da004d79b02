/*
 * Binder interface for the location listener; it declares no methods.
 */
package app.location;

import android.os.IInterface;

public interface LocationListener extends IInterface {
}
