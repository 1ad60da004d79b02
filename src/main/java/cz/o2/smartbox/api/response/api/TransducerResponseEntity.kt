package cz.o2.smartbox.api.response.api

import eq.f_2

/**
 * gateway_id and device_id map onto these properties, while data keeps its own name.
 */
class TransducerResponseEntity(
    @f_2(name = "gateway_id")
    val gatewayId: String,
    @f_2(name = "device_id")
    val deviceId: String,
    val data: TransducerResponseData
)
