/*
 * Turns a set of chosen days, plus one start and one end time, into a single schedule string that
 * becomes the param's only value. Both isValid and validate reject an empty day set, and validate
 * does so by throwing.
 */
package cz.o2.smartbox.rules.params

import cz.o2.smartbox.api.response.api.ApiRuleParam
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.core.enums.DayEnum
import cz.o2.smartbox.rules.domain.RuleParamValidationException

data class SchedulerParam(
    override val apiParam: ApiRuleParam,
    val selectedDays: Set<DayEnum>,
    val startTime: ScheduleTime,
    val endTime: ScheduleTime
) : RuleParam() {

    override fun isValid(): Boolean {
        return selectedDays.isNotEmpty()
    }

    override fun validate(): ApiRuleParam {
        if (selectedDays.isEmpty()) throw RuleParamValidationException(name)
        // Builds one entry per day in day order, each pairing the day with the start time and
        // again with the end time.
        val schedules = selectedDays
            .toList()
            .sortedBy { it.order }
            .joinToString(";") { "${it.toString()}$startTime-${it.toString()}$endTime" }
        return apiParam.copy(values = setOf(schedules))
    }

}
