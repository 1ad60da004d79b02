/*
 * Builds a gateway request that adds or removes the priority tag on one device's service.
 */
package cz.o2.smartbox.api.request.gw

class SetDevicePriorityRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<SetDevicePriorityRequest.Parameter> {

    companion object {
        private const val SERVICE = "Devices.Device.%s"
        private const val METHOD_SET = "setTag"
        private const val METHOD_CLEAR = "clearTag"
        /**
         * true selects setTag and false selects clearTag; both send the same parameter, so only
         * the method name tells the two apart.
         */
        fun getMethod(priority: Boolean): String = if (priority) METHOD_SET else METHOD_CLEAR
    }

    constructor(deviceId: String, priority: Boolean) : this(
        String.format(SERVICE, deviceId), getMethod(priority), Parameter()
    )

    /**
     * The secondary constructor always relies on this default tag value.
     */
    data class Parameter(
        val tag: String = "priority"
    )

}
