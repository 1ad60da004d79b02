package cz.o2.smartbox.api.request.gw

import com.squareup.moshi.Json

class GetAccessRequestEntity(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<GetAccessRequestEntity.Parameter> {

    constructor(mac: String) : this(
        service = SERVICE,
        method = METHOD,
        parameters = Parameter(id = mac)
    )

    companion object {
        // TYPE is a mutable var, and its value is read when each Parameter is built, so changing
        // it affects only requests created afterwards.
        var TYPE: String = "ToD"
        private const val SERVICE: String = "Scheduler"
        private const val METHOD: String = "getSchedule"
    }

    /**
     * The id is sent under the field name "ID" because of the @Json annotation, and it carries the
     * MAC passed to the secondary constructor.
     */
    data class Parameter(
        @Json(name = "ID")
        val id: String,
        val type: String = TYPE
    )
}
