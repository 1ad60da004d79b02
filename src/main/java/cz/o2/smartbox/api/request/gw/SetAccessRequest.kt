/*
 * Builds a Scheduler addSchedule request that adds the given Internet schedule, tagged with the
 * fixed type ToD.
 */
package cz.o2.smartbox.api.request.gw

import cz.o2.smartbox.api.entity.InternetScheduleEntity

class SetAccessRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<SetAccessRequest.Parameter> {

    constructor(info: InternetScheduleEntity) : this(
        SERVICE,
        METHOD,
        Parameter(info = info)
    )

    companion object {
        private const val SERVICE = "Scheduler"
        private const val METHOD = "addSchedule"
        private const val TYPE = "ToD"
    }

    /**
     * The secondary constructor never sets type, so every request built through it carries TYPE.
     */
    data class Parameter(
        val type: String = TYPE,
        val info: InternetScheduleEntity
    )
}
