/*
 * Binder interface for the orientation listener; it declares no methods of its own.
 */
package app.location;

import android.os.IInterface;

public interface DeviceOrientationListener extends IInterface {
}
