/*
 * Builds a NeMo setWLANConfig request that writes the MAC filtering entries of one WiFi interface.
 * The constructor puts the interface name into the service path and passes the MAC set to
 * createParameter. That method nests the entries as mibs, then wlanvap, then the interface name,
 * then MACFiltering.
 */
package cz.o2.smartbox.api.request.gw

import cz.o2.smartbox.api.entity.MacFilteringWrapEntity

class SetBlacklistedDevicesRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<SetBlacklistedDevicesRequest.Parameter> {

    /**
     * Constructor.
     *
     * @param wifi WiFi interface.
     * @param blacklistedMacs Set of blacklisted device MAC addresses.
     */
    constructor(wifi: String, blacklistedMacs: Set<String>) : this(
        SERVICE.format(wifi),
        METHOD,
        createParameter(wifi, blacklistedMacs)
    )

    companion object {
        private const val SERVICE = "NeMo.Intf.%s"
        private const val METHOD = "setWLANConfig"

        fun createParameter(wifi: String, blacklistedMacs: Set<String>): Parameter {
            // Keys are positions as strings in the set's iteration order, so {"aa","bb"} gives "0"
            // to aa and "1" to bb, and an empty set gives an empty entry map.
            val macMapParam = blacklistedMacs
                .mapIndexed { index: Int, mac: String -> index.toString() to MacFilteringWrapEntity.MACAddress(mac) }
                .toMap()

            // The same wifi name keys the single wlanvap entry and also appears in the service
            // path.
            val param = Parameter(
                Mibs(
                    mapOf(
                        wifi to MacFilteringWrapEntity(
                            MacFilteringWrapEntity.MACFiltering(entry = macMapParam)
                        )
                    )
                )
            )
            return param
        }
    }

    /**
     * Internal data structure.
     *
     * @property mibs Collect wlanvap.
     */
    data class Parameter(
        val mibs: Mibs
    )

    /**
     * Internal data structure.
     *
     * @property wlanvap Collect data.
     */
    data class Mibs(
        val wlanvap: Map<String, MacFilteringWrapEntity>
    )
}
