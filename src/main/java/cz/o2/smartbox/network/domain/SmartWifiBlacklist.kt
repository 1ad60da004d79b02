/*
 * Holds the ap24Blacklist and ap5Blacklist string sets, each empty by default.
 */
package cz.o2.smartbox.network.domain

data class SmartWifiBlacklist(
    val ap24Blacklist: Set<String> = emptySet(),
    val ap5Blacklist: Set<String> = emptySet(),
)
