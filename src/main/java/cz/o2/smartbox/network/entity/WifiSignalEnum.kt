/*
 * Buckets a numeric signal reading into five levels using inclusive thresholds.
 */
package cz.o2.smartbox.network.entity

enum class WifiSignalEnum {
    SIGNAL_4,
    SIGNAL_3,
    SIGNAL_2,
    SIGNAL_1,
    SIGNAL_LOW
}

/**
 * Truncates toward zero first: -82.9 becomes -82, which gives SIGNAL_1.
 */
fun Float.toWifiSignal() = this.toInt().toWifiSignal()

/**
 * Branches run top-down, so -83 gives SIGNAL_LOW and -49 gives SIGNAL_4.
 */
fun Int.toWifiSignal(): WifiSignalEnum = when {
    this <= -83 -> {
        WifiSignalEnum.SIGNAL_LOW
    }
    this <= -75 -> {
        WifiSignalEnum.SIGNAL_1
    }
    this <= -67 -> {
        WifiSignalEnum.SIGNAL_2
    }
    this <= -50 -> {
        WifiSignalEnum.SIGNAL_3
    }
    else -> {
        WifiSignalEnum.SIGNAL_4
    }
}
