/*
 * Plain set of battery levels with no codes or lookup function.
 */
package cz.o2.smartbox.core.enums.gateway

enum class BatteryLevel {
    LOW,
    MEDIUM,
    FULL,
    EMPTY,
    NONE
}
