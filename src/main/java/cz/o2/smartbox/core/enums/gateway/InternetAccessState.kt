/*
 * Lists three internet access states, with no string or integer mapping.
 */
package cz.o2.smartbox.core.enums.gateway

enum class InternetAccessState {
    ACTIVE,
    BLOCKED,
    PARENTAL_CONTROL
}
