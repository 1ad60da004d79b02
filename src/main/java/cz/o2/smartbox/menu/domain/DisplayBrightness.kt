/*
 * Pairs a button brightness level with an LCD brightness level.
 */
package cz.o2.smartbox.menu.domain

data class DisplayBrightness(
    val button: Int,
    val lcd: Int,
)
