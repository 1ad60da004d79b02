/*
 * Plain three-value choice of NONE, WIFI24 or WIFI5, with no data or lookup.
 */
package cz.o2.smartbox.core.enums

enum class PreferredFrequency {
    NONE,
    WIFI24,
    WIFI5
}
