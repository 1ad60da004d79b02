@file:JvmName("LanPortsSettingsKt")

package cz.o2.smartbox.network.entity

import cz.o2.smartbox.core.enums.gateway.O2TvMode

/**
 * LAN port numbers reserved by this TV mode; INTERNET reserves none and LAN2 is in every other
 * mode.
 */
fun O2TvMode.getAffectedPorts(): Set<Int> =
    when (this) {
        O2TvMode.SINGLE -> setOf(2)

        O2TvMode.INTERNET -> emptySet()

        // Example: MULTI uses LAN2 and LAN4, leaving LAN1 and LAN3 free.
        O2TvMode.MULTI -> setOf(
            /* LAN2 */ 2,
            /* LAN4 */ 4
        )

        O2TvMode.MULTI2 -> setOf(
            /* LAN2 */ 2,
            /* LAN3 */ 3
        )

        O2TvMode.MULTI3 -> setOf(
            /* LAN2 */ 2,
            /* LAN3 */ 3,
            /* LAN4 */ 4
        )
    }

/**
 * Computes the state of the given port for this mode.
 *
 * @param portNumber the desired port.
 * @return true if the given port is used to accommodate this mode, false otherwise.
 */
fun O2TvMode.state(portNumber: Int): Boolean =
    getAffectedPorts().contains(portNumber)
