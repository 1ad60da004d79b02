/*
 * Pairs the gateway and device IDs, read from snake_case keys, with the wrapper holding that
 * device's payload.
 */
package cz.o2.smartbox.api.response.api

import com.squareup.moshi.Json

class TransducerResponseEntity(
    @Json(name = "gateway_id")
    val gatewayId: String,
    @Json(name = "device_id")
    val deviceId: String,
    val data: TransducerResponseData
)
