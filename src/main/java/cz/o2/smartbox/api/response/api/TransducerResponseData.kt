/*
 * Wraps one device entity, which is read from the JSON key "payload" rather than "deviceEntity".
 */
package cz.o2.smartbox.api.response.api

import cz.o2.smartbox.api.response.gw.device.ZWaveDeviceEntity

import com.squareup.moshi.Json

data class TransducerResponseData(
    @Json(name = "payload")
    var deviceEntity: ZWaveDeviceEntity
)
