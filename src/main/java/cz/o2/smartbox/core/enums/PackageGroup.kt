/*
 * Plain set of three package group constants, with no data or lookup.
 */
package cz.o2.smartbox.core.enums

enum class PackageGroup {
    OLD,
    SMART_HOME,
    VIDEO_RECORDING
}
