/*
 * Pairs each lock-state change with a lowercase string value; there is no reverse lookup.
 */
package cz.o2.smartbox.core.enums.gateway

enum class ChangeLockState(val value: String) {
    LOCK("lock"),
    UNLOCK("unlock")
}
