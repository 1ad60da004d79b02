/*
 * Closed set of two banner states: a removed device, or an error.
 */
package cz.o2.smartbox.repo

sealed class DeviceStateBanner {
    object DeviceRemoved : DeviceStateBanner()
    object Error : DeviceStateBanner()
}
