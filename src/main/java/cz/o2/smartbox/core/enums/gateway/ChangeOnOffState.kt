/*
 * Pairs each on/off change with a lowercase string value; there is no reverse lookup.
 */
package cz.o2.smartbox.core.enums.gateway

enum class ChangeOnOffState(val value: String) {
    ON("on"),
    OFF("off")
}
