/*
 * Holds request parameters, which default to a fresh empty Any.
 */
package cz.o2.smartbox.api.request.gw

data class DismissCaptiveRequest(
    val parameters: Any = Any()
)
