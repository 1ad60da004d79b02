/*
 * Builds a gateway request aimed at one node: the secondary constructor puts the node id into the
 * service template and always sends the default action parameter.
 */
package cz.o2.smartbox.api.request.gw

class ForceRemoveDeviceRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<ForceRemoveDeviceRequest.Parameter> {
    constructor(nodeId: String) : this(
        service = String.format(SERVICE, nodeId),
        method = METHOD,
        parameters = Parameter()
    )

    class Parameter(
        val action: String = "remove"
    )

    companion object {
        // For example, nodeId "7" yields the service "ZWave.Node.7".
        private const val SERVICE: String = "ZWave.Node.%s"
        private const val METHOD: String = "failed_node_action"
    }


}
