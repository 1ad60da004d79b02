package cz.o2.smartbox.api.response.gw

import eq.f_2

/**
 * Trusted and Status are separate flags per port and are read independently.
 */
data class TrustedPort(
        @f_2("Name") val name: String,
        @f_2("Trusted") val trusted: Boolean,
        @f_2("Status") val status: Boolean
)
