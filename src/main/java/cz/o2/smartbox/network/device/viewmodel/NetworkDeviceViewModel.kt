package cz.o2.smartbox.network.device.viewmodel

/**
 * Never yields LOADING; toBoolean reverses this mapping exactly.
 */
fun Boolean.toPriority(): DevicePriority = when (this) {
    true -> DevicePriority.ON
    false -> DevicePriority.OFF
}
