/*
 * JSON parameter naming one MAC exception, with Mask defaulting to 6 and Target to NoSteer.
 */
package cz.o2.smartbox.api.entity

import com.squareup.moshi.Json

data class SmartWifiExceptionParameter(
    @Json(name = "MAC") val mac: String,
    @Json(name = "Mask") val mask: Int = 6,
    @Json(name = "Target") val target: String = "NoSteer",
)
