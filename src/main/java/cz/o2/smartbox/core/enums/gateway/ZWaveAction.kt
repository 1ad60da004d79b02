/*
 * Pairs Z-Wave add and remove actions with lowercase string values.
 */
package cz.o2.smartbox.core.enums.gateway

enum class ZWaveAction(val value: String) {
    ADD("add"),
    REMOVE("remove")
}
