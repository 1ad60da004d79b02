/*
 * Holds a gateway device reply whose device list may arrive under either result or status.
 */
package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.api.response.gw.device.GwDeviceEntity

data class GetDeviceMACResponse(
    override val result: List<GwDeviceEntity>?,
    val status: List<GwDeviceEntity>?,
    override val errors: List<BaseErrorEntity>?,
    override val error: Int?,
) : BaseGatewayResponse<List<GwDeviceEntity>?> {

    /**
     * If result is null or empty, this falls back to the first entry of status.
     */
    val device: GwDeviceEntity?
        get() = result?.firstOrNull() ?: status?.firstOrNull()
}
