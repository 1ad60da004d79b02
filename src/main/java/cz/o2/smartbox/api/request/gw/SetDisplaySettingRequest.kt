/*
 * Builds a request to the Screen service's set method that changes one display setting per
 * request, either the face or the name-day calendar language.
 */
package cz.o2.smartbox.api.request.gw

import cz.o2.smartbox.core.enums.gateway.DisplayCalendar
import cz.o2.smartbox.core.enums.gateway.DisplayFace

import com.squareup.moshi.Json

class SetDisplaySettingRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<SetDisplaySettingRequest.Parameter> {

    companion object {
        private const val SERVICE = "Screen"
        private const val METHOD = "set"
    }

    /**
     * Each constructor fills exactly one parameter field and leaves the other at its null default.
     */
    constructor(displayFace: DisplayFace) : this(
        SERVICE, METHOD, Parameter(displayFace = displayFace)
    )

    constructor(displayCalendar: DisplayCalendar) : this(
        SERVICE, METHOD, Parameter(displayCalendar = displayCalendar)
    )

    /**
     * Moshi writes the fields under the keys Face and NameDaysLanguage instead of the Kotlin
     * property names.
     */
    data class Parameter(
        @Json(name = "Face")
        val displayFace: DisplayFace? = null,
        @Json(name = "NameDaysLanguage")
        val displayCalendar: DisplayCalendar? = null
    )

}
