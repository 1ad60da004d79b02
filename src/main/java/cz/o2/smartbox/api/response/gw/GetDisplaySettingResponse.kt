/*
 * Models the display settings reply as typed calendar and face values.
 */
package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.core.enums.gateway.DisplayCalendar
import cz.o2.smartbox.core.enums.gateway.DisplayFace

import com.squareup.moshi.Json

data class GetDisplaySettingResponse(
    val status: Status
) {

    /**
     * The property names differ from the capitalised JSON keys they bind to.
     */
    data class Status(
        @Json(name = "NameDaysLanguage") val calendar: DisplayCalendar?,
        @Json(name = "Face") val face: DisplayFace?,
    )
}
