/*
 * Carries one armed flag, which defaults to false when not given.
 */
package cz.o2.smartbox.api.response.api

data class ArmedEntity(
    val armed: Boolean = false,
)
