/*
 * Three-state value for the device priority switch, where LOADING reads as false.
 */
package cz.o2.smartbox.network.device.viewmodel

enum class DevicePriority {
    ON, OFF, LOADING;

    fun toBoolean(): Boolean = when (this) {
        ON -> true
        else -> false
    }
}
