/*
 * Maps LAN port numbers to an InputStatus. Changes go through update, which builds a new instance.
 */
package cz.o2.smartbox.network.entity

import cz.o2.smartbox.common.base.InputStatus

data class LanPortsStatus(
    val ports: Map<Int, InputStatus> = emptyMap(),
) {

    /**
     * A port absent from the map reads as IDLE.
     */
    operator fun get(portNumber: Int): InputStatus =
        ports[portNumber] ?: InputStatus.IDLE

    fun update(update: Builder.() -> Unit): LanPortsStatus {
        // The HashMap copy keeps this instance's map unchanged while the builder writes.
        val builder = Builder(HashMap(ports))
        builder.apply(update)
        return builder.build()
    }

    class Builder(
        private val ports: MutableMap<Int, InputStatus> = HashMap(),
    ) {

        fun build(): LanPortsStatus = LanPortsStatus(ports)

        operator fun set(portNumber: Int, portStatus: InputStatus) {
            ports[portNumber] = portStatus
        }
    }
}
