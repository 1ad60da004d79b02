package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.core.enums.gateway.DisplayCalendar
import cz.o2.smartbox.core.enums.gateway.DisplayFace

import eq.f_2

data class GetDisplaySettingResponse(
    val status: Status
) {

    /**
     * Each property is bound to the gateway's JSON key named in its annotation, not to the Kotlin
     * name. Both values are nullable.
     */
    data class Status(
        @f_2(name = "NameDaysLanguage") val calendar: DisplayCalendar?,
        @f_2(name = "Face") val face: DisplayFace?,
    )
}
