/*
 * Body for blacklisting a device; deviceId goes out under the JSON key deviceName.
 */
package cz.o2.smartbox.api.request.api

import com.squareup.moshi.Json

data class AddBlacklistedDeviceRequest(
    @Json(name = "deviceName") val deviceId: String,
)
