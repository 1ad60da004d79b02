/*
 * All three cases carry the same Boolean value, so state can be read without checking which case
 * it is; the view state starts at Idle(false).
 */
package cz.o2.smartbox.network.advanced.viewmodel

internal sealed class SmartWifiState(open val state: Boolean) {
    data class Idle(override val state: Boolean) : SmartWifiState(state)

    data class Loading(override val state: Boolean) : SmartWifiState(state)

    data class Error(override val state: Boolean) : SmartWifiState(state)
}
