/*
 * Reads and writes the gateway's trusted LAN port settings and its O2 TV mode through the remote
 * gateway manager, running every call on the IO dispatcher. Each public suspend function looks up
 * the current gateway so that port numbers can be turned into interface names for that model,
 * wraps success in NetworkResult.Success and passes any exception to the network exception
 * handler. setO2TvMode sends the mode first and then pushes each port's trusted flag in parallel,
 * while loadTrustedPorts fetches both values in parallel and merges them port by port.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.api.request.gw.GetO2TvModeRequest
import cz.o2.smartbox.api.request.gw.GetTrustedPortsModeRequest
import cz.o2.smartbox.api.request.gw.SetO2TvModeRequest
import cz.o2.smartbox.api.request.gw.SetTrustedPortModeRequest
import cz.o2.smartbox.api.response.gw.TrustedPort
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.gateway.O2TvMode
import cz.o2.smartbox.network.entity.LanPortsSettings
import cz.o2.smartbox.network.entity.PortSetting
import cz.o2.smartbox.network.entity.state
import cz.o2.smartbox.repo.GatewayRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class AdvancedNetworkRepository(
        private val gatewayRepository: GatewayRepository,
        private val remoteGatewayManager: RemoteGatewayManager,
        private val networkExceptionHandler: NetworkExceptionHandler
) {
    /**
     * Only a VOIP setting sends a trusted flag of true; any other setting sends false. For
     * example, port 2 set to VOIP sends the model-mapped name for "eth2" with true.
     */
    suspend fun setTrustedPortState(portNumber: Int, portSetting: PortSetting): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {

            val currentGateway = gatewayRepository.getCurrentGateway()

            remoteGatewayManager.setTrustedPortMode(
                SetTrustedPortModeRequest(fixInterfaceMapping(portNumber.toInterface(), currentGateway.model), (portSetting == PortSetting.VOIP))
            )

            NetworkResult.Success(Unit)
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }

    /**
     * Port 3 becomes "eth3", which fixInterfaceMapping may then rename for the gateway model.
     */
    private fun Int.toInterface() = "eth$this"

    suspend fun setO2TvMode(o2TvMode: O2TvMode, lanPortsSettings: LanPortsSettings): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            remoteGatewayManager.setO2TvMode(SetO2TvModeRequest(o2TvMode))

            val currentGateway = gatewayRepository.getCurrentGateway()
            val gatewayModel = currentGateway.model

            // coroutineScope does not return until every port request has finished. If one request
            // fails, the others are cancelled and the exception reaches the catch below.
            coroutineScope {
                val asynced = lanPortsSettings.range.map {
                    async {
                        remoteGatewayManager.setTrustedPortMode(
                            SetTrustedPortModeRequest(
                                fixInterfaceMapping(
                                    it.toInterface(),
                                    gatewayModel
                                ), lanPortsSettings[it] == PortSetting.VOIP
                            )
                        )
                    }
                }

                // Awaiting each deferred rethrows a failed request's exception instead of dropping
                // it.
                asynced.forEach { it.await() }
            }

            NetworkResult.Success(Unit)
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }

    suspend fun loadTrustedPorts(): NetworkResult<Pair<LanPortsSettings, O2TvMode>> = withContext(Dispatchers.IO) {
        try {
            coroutineScope {
                val currentGateway = gatewayRepository.getCurrentGateway()

                val portsStatusAsync = async {
                    remoteGatewayManager.getTrustedPortsMode(GetTrustedPortsModeRequest())
                }
                val o2tvModeAsync = async {
                    remoteGatewayManager.getO2TvMode(GetO2TvModeRequest()).status.o2TvMode
                }

                // Both requests are already running, so the order of the two awaits does not
                // change the result.
                val o2TvMode = o2tvModeAsync.await()

                val trustedPortsMode = portsStatusAsync.await()
                val ports = trustedPortsMode.status

                val result = LanPortsSettings.Builder().apply {
                    // range comes from the Builder through apply. Each port's setting combines the
                    // O2 TV state for that port with whether the gateway reports the port as
                    // trusted.
                    for (portNumber in range) {
                        set(
                            portNumber, PortSetting.fromO2tvAndStatus(
                                o2TvMode.state(portNumber), ports.port(portNumber, currentGateway.model)
                            )
                        )
                    }
                }.build()

                NetworkResult.Success(result to o2TvMode)
            }
        } catch (e: Exception) {
            // Because the catch sits outside coroutineScope, it receives a failure from either
            // parallel request as well as from the gateway lookup.
            networkExceptionHandler.handleException(e)
        }
    }

    /*
     * Not all gateway models identify their LAN ports as eth1 - eth4, so on SMARTBOX_V2 the
     * names the app expects are converted to the interfaces the router serves.
     */
    private fun fixInterfaceMapping(interfaceName: String, gatewayModelType: GatewayModelType?) = if (gatewayModelType == GatewayModelType.SMARTBOX_V2) {
        when(interfaceName) {
            "eth1" -> ""
            "eth2" -> ""
            "eth3" -> ""
            "eth4" -> ""
            else -> ""
        }
    } else {
        interfaceName
    }

    /**
     * A port missing from the status map, or one whose mapped name has no entry, counts as not
     * trusted.
     */
    private fun Map<String, TrustedPort>.port(portNumber: Int, gatewayModel: GatewayModelType?) = this[fixInterfaceMapping(portNumber.toInterface(), gatewayModel)]?.trusted ?: false

}
