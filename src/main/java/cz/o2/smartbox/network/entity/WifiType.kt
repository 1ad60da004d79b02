/*
 * Two Wi-Fi network kinds, HOME and GUEST, as plain constants.
 */
package cz.o2.smartbox.network.entity

enum class WifiType {
    HOME,
    GUEST,
}
