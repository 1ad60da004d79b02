/*
 * Holds Wi-Fi security mode names and length limits; WifiUtil matches security strings against
 * these names and checks password and SSID lengths against these bounds.
 */
package cz.o2.smartbox.network

object WifiConstants {
    const val NONE = "None"
    const val WPA_MIN_LENGTH = 8
    const val WPA_MAX_LENGTH = 63
    const val SSID_MAX_LENGTH = 32
    const val WEP_128 = "WEP-128"
    const val WEP_128_LENGTH = 13
    const val WPA2_PERSONAL = "WPA2-Personal"
    const val WPA3_PERSONAL = "WPA3-Personal"
    const val WPA2_WPA3_PERSONAL = "WPA2-WPA3-Personal"
    const val WPA_WPA2_PERSONAL = "WPA-WPA2-Personal"
    const val LOW_SIGNAL_VALUE = -83
}
