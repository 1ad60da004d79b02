/*
 * Reads the status object holding brightness for the front LED button and LCD backlight.
 */
package cz.o2.smartbox.api.response.gw

import com.squareup.moshi.Json

data class GetBrightnessResponse(
    val status: Status
) {
    data class Status(
        @Json(name = "FrontLedButton") val frontLedButton: Brightness,
        @Json(name = "LcdBackLight") val lcdBackLight: Brightness
    )
}
