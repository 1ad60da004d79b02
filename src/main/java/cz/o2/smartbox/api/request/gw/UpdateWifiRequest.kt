/*
 * Builds requests that call setWLANConfig on the lan or guest interface service. The given map of
 * WlanvapEntity values is nested as mibs.wlanap in the parameters.
 */
package cz.o2.smartbox.api.request.gw

import cz.o2.smartbox.api.entity.WlanvapEntity

class UpdateWifiRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter,
) : BaseGatewayRequestEntity<UpdateWifiRequest.Parameter> {

    companion object {

        private const val SERVICE_LOCAL = "NeMo.Intf.lan"
        private const val SERVICE_GUEST = "NeMo.Intf.guest"
        private const val METHOD = "setWLANConfig"

        /**
         * Targets the guest service. The local factory below differs only in the service name, and
         * both factories pass the map in as given.
         */
        fun guest(entityMap: Map<String, WlanvapEntity>) = UpdateWifiRequest(
            service = SERVICE_GUEST,
            method = METHOD,
            parameters = Parameter(
                mibs = MibsEntity(
                    wlanap = entityMap
                )
            )
        )

        fun local(entityMap: Map<String, WlanvapEntity>) = UpdateWifiRequest(
            service = SERVICE_LOCAL,
            method = METHOD,
            parameters = Parameter(
                mibs = MibsEntity(
                    wlanap = entityMap
                )
            )
        )
    }

    /**
     * Both fields are nullable, but the factories always set them.
     */
    data class Parameter(
        val mibs: MibsEntity?
    )

    data class MibsEntity(
        val wlanap: Map<String, WlanvapEntity>?
    )
}
