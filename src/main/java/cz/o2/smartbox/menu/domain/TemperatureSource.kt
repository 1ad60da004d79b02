/*
 * Pairs an optional indoor and an optional outdoor text value, either of which may be null.
 */
package cz.o2.smartbox.menu.domain

data class TemperatureSource(
    val indoor: String?,
    val outdoor: String?,
)
