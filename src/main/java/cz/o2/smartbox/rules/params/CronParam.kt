/*
 * Converts a set of chosen weekdays and a time of day into one cron-style value on the API
 * parameter, and rejects an empty day set.
 */
package cz.o2.smartbox.rules.params

import cz.o2.smartbox.api.response.api.ApiRuleParam
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.core.enums.DayEnum
import cz.o2.smartbox.rules.domain.RuleParamValidationException

data class CronParam(
    override val apiParam: ApiRuleParam,
    val selectedDays: Set<DayEnum>,
    val time: ScheduleTime
) : RuleParam() {

    override fun isValid() = selectedDays.isNotEmpty()

    override fun validate(): ApiRuleParam {
        if (selectedDays.isEmpty()) throw RuleParamValidationException(name)

        val daysString = selectedDays.toList().sortedBy { it.order }.joinToString(",")
        // Minute comes before hour, so 7:05 gives "5 7 * * " followed by the days, sorted by order
        // and joined with commas.
        val cronString = "%d %d * * %s".format(
            time.minute,
            time.hour,
            daysString
        )
        return apiParam.copy(
            values = setOf(cronString),
        )
    }

}
