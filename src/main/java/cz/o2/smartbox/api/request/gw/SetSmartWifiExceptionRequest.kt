/*
 * Builds a gateway request that calls createException on the SSW.Steering.ExceptionList service;
 * the secondary constructor wraps one MAC address string in a SmartWifiExceptionParameter, which
 * becomes the parameters payload.
 */
package cz.o2.smartbox.api.request.gw

import cz.o2.smartbox.api.entity.SmartWifiExceptionParameter

class SetSmartWifiExceptionRequest(
    override val service: String,
    override val method: String,
    override val parameters: SmartWifiExceptionParameter
) : BaseGatewayRequestEntity<SmartWifiExceptionParameter> {

    constructor(macAddress: String) : this( SERVICE, METHOD, SmartWifiExceptionParameter(macAddress))

    companion object {
        private const val SERVICE = "SSW.Steering.ExceptionList"
        private const val METHOD = "createException"
    }
}
