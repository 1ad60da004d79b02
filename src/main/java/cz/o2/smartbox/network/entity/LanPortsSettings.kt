/*
 * Maps LAN ports 1..4 to a PortSetting. Changes go through update, which builds a new instance and
 * leaves this one's map untouched.
 */
package cz.o2.smartbox.network.entity

data class LanPortsSettings(
    val ports: Map<Int, PortSetting> = emptyMap(),
) {

    val range = PORT_RANGE

    /**
     * A port absent from the map reads as INTERNET, so an empty map means every port is INTERNET.
     */
    operator fun get(portNumber: Int): PortSetting =
        ports[portNumber] ?: PortSetting.INTERNET

    fun update(update: Builder.() -> Unit): LanPortsSettings {
        // Copying into a fresh HashMap keeps the builder's writes off this instance's map.
        val builder = Builder(HashMap(ports))
        builder.apply(update)
        return builder.build()
    }

    class Builder(
        private val ports: MutableMap<Int, PortSetting> = HashMap(),
    ) {
        val range = PORT_RANGE

        fun build(): LanPortsSettings = LanPortsSettings(ports)

        operator fun set(portNumber: Int, portSetting: PortSetting) {
            ports[portNumber] = portSetting
        }
    }

    companion object {
        private const val PORT_COUNT = 4

        val PORT_RANGE = 1..PORT_COUNT
    }
}
