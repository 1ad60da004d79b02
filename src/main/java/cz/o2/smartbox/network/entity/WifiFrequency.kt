/*
 * Two Wi-Fi frequency values, FREQ_24GHZ and FREQ_5GHZ, carrying no extra data.
 */
package cz.o2.smartbox.network.entity

enum class WifiFrequency {
    FREQ_24GHZ,
    FREQ_5GHZ,
}
